/*
 * Reads a NativeAd's state and picks which of the CtaView's two render calls to make. The text
 * comes from the ad's creative or from the SDK's string resources.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * Puts an ad's state into its [CtaView]: the reward while it can still be earned, "done" once it
 * was earned, otherwise the plain action text.
 */
class CtaPresenter(private val ctaView: CtaView) {
    fun bind(nativeAd: NativeAd) {
        val resources = ctaView.resources
        val action = nativeAd.creative?.callToAction ?: resources.getString(R.string.buzz_native_cta_default)
        // Order matters here. A participated or rewarded ad has availableReward 0, so without the
        // first branch it would fall through to the plain action text instead of the "done" text.
        when {
            nativeAd.isRewarded || nativeAd.isParticipated ->
                ctaView.renderViewRewardNotAvailableState(resources.getString(R.string.buzz_native_cta_participated))
            nativeAd.availableReward > 0 -> ctaView.renderViewRewardAvailableState(action, nativeAd.availableReward)
            else -> ctaView.renderViewRewardNotAvailableState(action)
        }
    }
}
