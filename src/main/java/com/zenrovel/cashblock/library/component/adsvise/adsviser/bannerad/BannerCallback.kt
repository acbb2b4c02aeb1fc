/*
 * Receives a waterfall's outcomes: a loaded view with its size and network, a click, a final
 * failure, or a need for age verification.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad

import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit

internal interface BannerCallback {
    fun onLoaded(view: View, size: BannerUnitSize, networkUnit: AdsviserNetworkUnit)
    fun onClicked()
    fun onFailed(error: AdsviserError)
    fun onNeedAgeVerification()
}
