/*
 * Sets the contract for interstitial loaders: a subclass gives its unit kind, a name and a raw
 * network code, and networkUnit maps that code through fromValue. Callers load with requestLoad,
 * check isLoaded, then call show; onResume, onPause and onDestroy pass the host's lifecycle on.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit

/** A loader for one interstitial: loads, then shows once loaded, and reports to its callback. */
internal abstract class InterstitialLoaderBase {
    abstract fun getInterstitialUnit(): InterstitialUnit
    abstract fun getLoaderName(): String
    abstract fun getNetworkUnitNum(): Int

    /**
     * Recomputed on every read, so it follows the current network code; for example, -2 gives
     * HOUSE and an unlisted code gives UNKNOWN.
     */
    val networkUnit: AdsviserNetworkUnit
        get() = AdsviserNetworkUnit.fromValue(getNetworkUnitNum())

    abstract fun requestLoad()
    abstract fun isLoaded(): Boolean

    /** [blockCallback] gets whether the interstitial came on screen. */
    abstract fun show(blockCallback: (Boolean) -> Unit)
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onDestroy()
}
