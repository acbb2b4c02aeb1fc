/*
 * Lists the events a NativeAdsviser forwards to its owner: an age-verification prompt, a loaded
 * view with its network, a mapped failure, clicks and impressions.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead

import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit

internal interface NativeCallback {
    fun onNeedAgeVerification()

    fun onLoaded(view: View, networkUnit: AdsviserNetworkUnit)

    fun onFailed(error: AdsviserError)

    fun onClicked()

    fun onImpression()
}
