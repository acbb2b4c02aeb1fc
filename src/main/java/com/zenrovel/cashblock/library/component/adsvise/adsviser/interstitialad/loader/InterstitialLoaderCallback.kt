/*
 * Receives an interstitial loader's events: onLoaded with its unit kind and answering network,
 * onFailed with an AdsviserError, and onOpened, onClicked and onClosed for its display.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit

internal interface InterstitialLoaderCallback {
    fun onLoaded(unit: InterstitialUnit, networkUnit: AdsviserNetworkUnit)
    fun onFailed(error: AdsviserError)
    fun onOpened()
    fun onClicked()

    /** [isClosed]: the interstitial was on screen and is gone. */
    fun onClosed(isClosed: Boolean)
}
