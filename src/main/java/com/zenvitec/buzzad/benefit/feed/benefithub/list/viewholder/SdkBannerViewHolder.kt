/*
 * Binds a benefit hub row for an ad network banner. The banner's provider loads asynchronously,
 * and on unbind the pending load is dropped and the holder cleared.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedBannerProviderLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkBannerAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.disposables.Disposable

/**
 * An ad network's banner row: the loader gets the ad's banner provider and the banner adapter binds
 * it into the row. A failed load binds no provider, which collapses the row.
 */
internal class SdkBannerViewHolder(
    private val bannerHolder: SdkBannerAdsAdapter.ViewHolder,
    private val bannerAdsAdapter: SdkBannerAdsAdapter,
    private val bannerProviderLoader: FeedBannerProviderLoader,
) : BenefitHubListViewHolder(bannerHolder.itemView) {
    /**
     * The pending load for the bound item, kept so unbind can cancel it before the row is reused.
     */
    private var disposable: Disposable? = null

    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        val nativeAd = (item as FeedListItem.SdkBanner).nativeAd
        // Both outcomes bind through the adapter, and an error passes null as the provider. Each
        // bind overwrites this field, so unbind is expected to run before the next bind.
        disposable = bannerProviderLoader.loadBannerProvider(itemView.context, nativeAd).subscribe(
            { bannerAdsAdapter.onBindViewHolder(bannerHolder, nativeAd, it, null) },
            { bannerAdsAdapter.onBindViewHolder(bannerHolder, nativeAd, null, null) },
        )
    }

    override fun unbind() {
        // Disposing first keeps a late result from binding into the cleared holder.
        disposable?.dispose()
        bannerHolder.clear()
    }
}
