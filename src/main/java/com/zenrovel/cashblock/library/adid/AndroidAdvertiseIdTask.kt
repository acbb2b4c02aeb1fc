/*
 * Fetches the Play services advertising id info in doInBackground. onPostExecute then reduces it
 * to the limit flag and an id string, logs both, and passes them to the callback.
 */
package com.zenrovel.cashblock.library.adid

import android.content.Context
import androidx.annotation.Keep
import com.zenrovel.cashblock.domain.support.task.CoroutineTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AndroidAdvertiseIdTask(
    private val context: Context,
    private val callback: (isLimit: Boolean, adid: String) -> Unit,
) : CoroutineTask<Void, AdvertisingIdClient.Info>() {

    override fun doInBackground(vararg params: Void): AdvertisingIdClient.Info {
        return AdvertisingIdClient.getAdvertisingIdInfo(this.context)
    }

    override fun onPostExecute(result: AdvertisingIdClient.Info) {
        val isLimit = result.isLimitAdTrackingEnabled
        // Limited tracking or a missing id reports the empty id
        val adId = if (isLimit) EmptyValue else (result.id ?: EmptyValue)
        AdidSettings.pixel.info(message = { "onPostExecute -> { adid: $adId, isLimitAdTrackingEnabled: $isLimit }" }, sourceName = this.sourceName)
        callback.invoke(isLimit, adId)
    }

    /**
     * sourceName is declared after its use but is set at construction, before onPostExecute can
     * run.
     */
    private val sourceName = "AndroidAdvertiseIdTask"

    @Keep
    companion object {
        const val EmptyValue = "00000000-0000-0000-0000-000000000000"

        /**
         * Rejects an empty string, "0" and EmptyValue; any other string passes.
         */
        fun isValid(adid: String): Boolean {
            return (!(adid.isEmpty() || adid == "0" || adid == EmptyValue))
        }
    }
}
