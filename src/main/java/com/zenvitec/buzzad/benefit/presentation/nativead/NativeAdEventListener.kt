/*
 * Callbacks that NativeAd runs synchronously as its state changes. onRewarded carries SUCCESS or
 * the result derived from the failure.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * Hears what happens to a [NativeAd]: shown, clicked, its action done, its reward asked for and given.
 */
interface NativeAdEventListener {
    fun onImpressed(nativeAd: NativeAd)

    fun onClicked(nativeAd: NativeAd)

    fun onParticipated(nativeAd: NativeAd)

    fun onRewardRequested(nativeAd: NativeAd)

    fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?)
}
