/*
 * Handles a successful event send by logging the response id at debug level, then runs the
 * completion callback, which for uncaught exceptions passes the crash on to the previous handler.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryStoreResponse

internal class StoreSuccessCallback(private val onComplete: () -> Unit) : (SentryStoreResponse) -> Unit {
    override fun invoke(response: SentryStoreResponse) = handleStoreSuccess(response)

    private fun handleStoreSuccess(response: SentryStoreResponse) {
        BuzzLog.d("SentryLight", "store succeed: ${response.id}")
        onComplete()
    }
}
