/*
 * Gives Java and Kotlin callers static entry points for the extauth module: one builds a provider
 * manager, the other wires a native ad so its events ask that manager for a point history message.
 * Clicks trigger the request only for ads whose action type is handled by the client, while
 * participation triggers it for every ad. Impression, reward and reward request events are
 * ignored.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

object BuzzAdBenefitExtauthProvider {

    /**
     * A new factory and manager are built on every call; the nullable return type comes from the
     * factory interface.
     */
    @JvmStatic
    fun createExtauthProviderManager(context: Context, lifecycle: Lifecycle): ExtauthProviderManager? {
        return ExternalAuthProviderManagerFactory().getProviderManager(context, lifecycle)
    }

    @JvmStatic
    fun addExtauthNativeAdOnEventListener(extauthProviderManager: ExtauthProviderManager, nativeAdView: NativeAdView, nativeAd: NativeAd) {
        nativeAd.addNativeAdEventListener(object: NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}
            override fun onClicked(nativeAd: NativeAd) {
                // Client action type ads get the message at click time; for other ads the request
                // comes from the participation callback below.
                if (nativeAd.ad.isActionTypeForClient) {
                    extauthProviderManager.requestPointHistoryMessage(nativeAdView, nativeAd.ad)
                }
            }
            override fun onParticipated(nativeAd: NativeAd) {
                extauthProviderManager.requestPointHistoryMessage(nativeAdView, nativeAd.ad)
            }
            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?) {}
            override fun onRewardRequested(nativeAd: NativeAd) {}
        })
    }
}
