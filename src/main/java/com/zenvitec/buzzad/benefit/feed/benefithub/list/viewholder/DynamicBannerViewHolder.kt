/*
 * Loads a dynamically sized banner into a benefit hub list row, using the placement id held by the
 * view model. Each bind that finds a placement id builds a new BuzzBannerAdLoader and requests an
 * ad. The listener swaps the loaded view into the container and only logs clicks and failures.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzbanner.AdError
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.buzzbanner.BuzzBannerAdLoader
import com.zenvitec.lib.BuzzLog

internal class DynamicBannerViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding,
    private val viewModel: BenefitHubFragmentViewModel,
) : BenefitHubListViewHolder(binding.root) {
    /**
     * Replaced by each bind that has a placement id; unbind leaves it as it is.
     */
    private var bannerAdLoader: BuzzBannerAdLoader? = null

    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        val placementId = viewModel.getFeedDynamicBannerPlacementId().value
        // With a null or empty placement id, nothing is requested and the container keeps whatever
        // it already holds.
        if (placementId.isNullOrEmpty()) {
            return
        }
        bannerAdLoader =
            BuzzBannerAdLoader(
                binding.root.context,
                placementId,
                BuzzBanner.BannerSize.DYNAMIC,
                object : BuzzBannerAdLoader.BuzzBannerAdLoaderListener {
                    override fun onLoaded(
                        adView: View,
                        size: BuzzBanner.BannerSize,
                    ) {
                        BuzzLog.d(TAG, "onLoaded")
                        // Clearing first keeps at most one banner in the container when the row is
                        // bound again.
                        binding.feedDynamicBannerContainer.removeAllViews()
                        binding.feedDynamicBannerContainer.addView(adView)
                    }

                    override fun onClicked() {
                        BuzzLog.d(TAG, "onClicked")
                    }

                    // A failure is only logged, so an earlier banner stays visible.
                    override fun onFailed(error: AdError) {
                        BuzzLog.d(TAG, "onFailed: $error")
                    }
                },
            )
        bannerAdLoader?.requestAd()
    }

    override fun unbind() {
        // no-op
    }

    companion object {
        private const val TAG = "DynamicBannerViewHolder"
    }
}
