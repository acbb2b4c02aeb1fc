/*
 * A single process-wide instance that the launching side fills for a unit id and the interstitial
 * screens read back in onCreate. The listener it holds is the one InterstitialAdEventManager calls
 * on close.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * Holds, per unit, the config and ads an interstitial screen shows, since the screen's intent carries
 * only the unit id; and the listener told when the screen closes.
 */
class InterstitialAdDataManager private constructor() {
    private val configs = HashMap<String, InterstitialAdConfig>()
    private val nativeAds = HashMap<String, List<NativeAd>>()
    var interstitialAdEventListener: InterstitialAdListener? = null

    fun setConfig(unitId: String, config: InterstitialAdConfig) { configs[unitId] = config }
    fun getConfig(unitId: String): InterstitialAdConfig? = configs[unitId]

    /**
     * Stores a copy, so later changes to the caller's list don't change what a screen shows.
     */
    fun setNativeAds(unitId: String, ads: List<NativeAd>) { nativeAds[unitId] = ArrayList(ads) }
    /**
     * A unit with nothing stored yields an empty list, and either screen then finishes at once.
     */
    fun getNativeAds(unitId: String): List<NativeAd> = nativeAds[unitId].orEmpty()

    companion object {
        private val instance = InterstitialAdDataManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
