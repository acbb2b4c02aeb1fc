/*
 * Native ad view of type NATIVE2 that asks its NativeAd2ViewEventListener to load the next ad once
 * the current one is used up. Three paths lead there: the ad reports participation while the
 * window has focus, the overlay's close button is clicked, or the view becomes actually visible.
 * The last two go through canRefreshNativeAd2, which decides from the ad's participation, reward
 * and click state. The close-button path exists only after setViewModel has run with an overlay
 * view model.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.nativead.domain.NativeType
import com.zenvitec.buzzad.benefit.nativead.presentation.NativeOverlayViewModel
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewEventListener
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NativeAd2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeAdView(context, attrs, defStyleAttr) {

    private var viewModel: NativeAd2ViewModel?= null
    /**
     * Registered with observeForever, so it fires without a lifecycle owner; a true value leads to
     * a refresh only if canRefreshNativeAd2 allows it.
     */
    private val closeButtonObserver = Observer<Boolean> {
        if (it) {
            nativeAd?.let { nativeAd -> tryLoadingNextAdIfCanRefresh(nativeAd) }
        }
    }
    private var eventListener: NativeAd2ViewEventListener? = null

    init {
        nativeType = NativeType.NATIVE2
    }

    override fun setNativeAd(nativeAd: NativeAd?) {
        super.setNativeAd(nativeAd)
        // Each call adds a new listener to the given ad. Only onParticipated acts, and only when
        // this view's window has focus and the ad is marked as participated.
        nativeAd?.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onClicked(nativeAd: NativeAd) {
            }

            override fun onImpressed(nativeAd: NativeAd) {
            }

            override fun onParticipated(nativeAd: NativeAd) {
                if (hasWindowFocus() && nativeAd.isParticipated) {
                    eventListener?.tryLoadingNextAd()
                }
            }

            override fun onRewardRequested(nativeAd: NativeAd) {
            }

            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?) {
            }
        })
    }

    internal fun setViewModel(viewModel: NativeAd2ViewModel, coroutineScope: CoroutineScope, overlayContainer: ViewGroup?) {
        this.viewModel = viewModel

        // Without an overlay view model there is no overlay and no close-button observer.
        viewModel.nativeOverlayViewModel?.let {
            super.initNativeOverlay(it, coroutineScope, overlayContainer)
            // Removing the observer first means repeated calls leave just one registration of it
            // on the LiveData.
            it.isCloseButtonClicked.removeObserver(closeButtonObserver)
            it.isCloseButtonClicked.observeForever(closeButtonObserver)
        }
    }

    internal fun setNativeAd2ViewEventListener(eventListener: NativeAd2ViewEventListener?) {
        this.eventListener = eventListener
    }

    /**
     * NativeAd2 를 새로 로드해야하는 경우 트리거합니다.
     */
    fun tryLoadingNextAdIfCanRefresh(nativeAd: NativeAd) {
        if (canRefreshNativeAd2(nativeAd)) {
            eventListener?.tryLoadingNextAd()
        }
    }

    override fun onActualVisibilityChanged() {
        // Both the parent's handling and the refresh check run inside the inherited
        // coroutineScope, so when that scope is null neither one runs.
        coroutineScope?.launch {
            super.onActualVisibilityChanged()
            if (actualVisible) {
                nativeAd?.let {
                    tryLoadingNextAdIfCanRefresh(it)
                }
            }
        }
    }

    companion object {

        /**
         * Worked cases: a clicked ad with reward 0 and actionReward 0 can refresh, and so can a
         * clicked ad whose reward status is RECEIVED. An unclicked ad with reward 100 that is
         * neither participated nor rewarded cannot.
         */
        internal fun canRefreshNativeAd2(nativeAd: NativeAd): Boolean {
            val alreadyParticipatedAd = nativeAd.isClicked && nativeAd.ad.rewardStatus == Ad.RewardStatus.RECEIVED
            val nonRewardContent = nativeAd.ad.reward == 0 && nativeAd.ad.actionReward == 0 && nativeAd.isClicked
            val canRefresh = nativeAd.isParticipated || nativeAd.isRewarded || alreadyParticipatedAd || nonRewardContent

            BuzzLog.d("NativeAd2View", "canRefreshNativeAd2: $canRefresh\n\t" +
                    "(id) title: (${nativeAd.id}) ${nativeAd.title}\n\t" +
                    "nativeAd.isParticipated: ${nativeAd.isParticipated}\n\t" +
                    "nativeAd.isRewarded: ${nativeAd.isRewarded}\n\t" +
                    "alreadyParticipatedAd: $alreadyParticipatedAd\n\t" +
                    "nonRewardContent: $nonRewardContent")

            return canRefresh
        }
    }
}
