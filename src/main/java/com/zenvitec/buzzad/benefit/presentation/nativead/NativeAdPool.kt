/*
 * Groups loaded ads so one action can run on every ad that shares a campaign id.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

/**
 * Loaded native ads kept together, so what is learnt about one campaign (a video's reward info)
 * can be put on every ad of it.
 */
class NativeAdPool(nativeAds: Collection<NativeAd>) {
    private val nativeAds = nativeAds.toList()

    /** Runs [action] on each ad of the campaign, in load order. */
    fun iterateAds(campaignId: Int, action: (NativeAd) -> Unit) {
        // The Int id is widened to Long to match; an id with no ads runs nothing.
        nativeAds.filter { it.id == campaignId.toLong() }.forEach(action)
    }
}
