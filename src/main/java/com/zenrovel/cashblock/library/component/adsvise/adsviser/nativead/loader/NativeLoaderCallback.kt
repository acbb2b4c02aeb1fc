/*
 * Contract through which NativeLoader reports a loaded ad view with its network, load or loader
 * failures, impressions and clicks.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.loader

import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit

internal interface NativeLoaderCallback {
    fun onLoaded(view: View, networkUnit: AdsviserNetworkUnit)

    fun onFailed(adviserError: AdsviserError)

    fun onImpression()

    fun onClicked()
}
