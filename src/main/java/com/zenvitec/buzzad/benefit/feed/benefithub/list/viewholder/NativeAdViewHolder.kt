/*
 * Binds a native ad row, plain or shopping, through a BenefitHubAdViewAdapter and listens to that
 * ad's events. bind registers the holder as a listener, passes the view model's BI tracker and
 * launcher to the ad view, then lets the adapter bind. unbind removes the listener and tears down
 * the adapter's binding. Of the ad events, only a click reaches the view model.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

internal class NativeAdViewHolder(
    private val adViewAdapter: BenefitHubAdViewAdapter,
    private val view: View,
    private val viewModel: BenefitHubFragmentViewModel,
) : BenefitHubListViewHolder(view), NativeAdEventListener {
    /**
     * The ad last bound, kept so unbind can detach the listener from it.
     */
    private var nativeAd: NativeAd? = null

    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        val nativeAd = when (item) {
            is FeedListItem.Ad -> item.nativeAd
            is FeedListItem.CpsAd -> item.nativeAd
            else -> {
                throw IllegalArgumentException("item must be FeedListItem.Ad or FeedListItem.CpsAd")
            }
        }
        this.nativeAd = nativeAd
        // Removing before adding keeps a single registration when the same ad is bound again.
        nativeAd.removeNativeAdEventListener(this)
        nativeAd.addNativeAdEventListener(this)
        // The tracker and launcher are set on the view before onBindView binds the ad to it.
        val nativeAdView = adViewAdapter.getNativeAdView()
        nativeAdView.setBiSessionProvider(this@NativeAdViewHolder.viewModel.getBiEventTracker())
        nativeAdView.setLauncher(this@NativeAdViewHolder.viewModel.getLauncher())
        adViewAdapter.onBindView(nativeAd)
    }

    override fun unbind() {
        nativeAd?.removeNativeAdEventListener(this)
        // Unbinds the adapter's NativeAdViewBinder and clears the ad it stored.
        adViewAdapter.onDestroyView()
    }

    override fun onImpressed(nativeAd: NativeAd) {
        // no-op
    }

    override fun onClicked(nativeAd: NativeAd) {
        viewModel.setUserInteractedWithAd()
    }

    override fun onParticipated(nativeAd: NativeAd) {
        // no-op
    }

    override fun onRewardRequested(nativeAd: NativeAd) {
        // no-op
    }

    override fun onRewarded(
        nativeAd: NativeAd,
        result: RewardResult?,
    ) {
        // no-op
    }
}
