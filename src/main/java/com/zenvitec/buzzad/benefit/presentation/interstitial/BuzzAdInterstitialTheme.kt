/*
 * Interstitial theme seeded from another theme: init hands the given theme to the inherited apply,
 * and default builds a fresh instance from the global theme on each access.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

open class BuzzAdInterstitialTheme(zenvitecTheme: ZenvitecTheme<*>) : ZenvitecTheme<BuzzAdInterstitialTheme>() {

    companion object {
        @JvmStatic
        val default: BuzzAdInterstitialTheme
            get() {
                return BuzzAdInterstitialTheme(BuzzAdTheme.globalTheme)
            }
    }

    init {
        apply(zenvitecTheme)
    }
}
