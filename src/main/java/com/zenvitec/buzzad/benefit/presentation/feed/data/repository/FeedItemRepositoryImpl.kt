/*
 * Serves feed items from two FeedItemDataSource instances, one remote and one cache, and passes
 * every FeedLoadRequest field to their load. A successful remote fetch saves its list to the cache
 * before any banner handling, so the saved list is unblended. Both paths then run the list through
 * BannerBlender when isBannerActive is set, using the configured first position and ratio.
 * Otherwise they return the list as loaded. reset clears both sources.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.core.unit.model.BenefitSettings
import com.zenvitec.buzzad.benefit.presentation.feed.blender.BannerBlender
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import io.reactivex.Single

class FeedItemRepositoryImpl(
    private val cacheFeedItemDataSource: FeedItemDataSource,
    private val remoteFeedItemDataSource: FeedItemDataSource,
    private val benefitSettings: BenefitSettings
) : FeedItemRepository {

    /**
     * One blender, built once from the same settings, serves both load paths.
     */
    private val bannerBlender = BannerBlender(benefitSettings)

    override fun fetchItems(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> {
        return remoteFeedItemDataSource.load(
            feedLoadRequest.refresh,
            feedLoadRequest.revenueTypes,
            feedLoadRequest.categories,
            feedLoadRequest.cpsCategories,
            feedLoadRequest.loadArticles,
            feedLoadRequest.requestTarget,
            feedLoadRequest.adnetworkCampaignTypes,
            feedLoadRequest.forceRevenueTypes
        )
            .doOnSuccess { cacheFeedItemDataSource.save(it) }
            .flatMap {
                // This flatMap into Single.just acts as a map. The banner settings are read on
                // each emission, so a change applies to the next load.
                Single.just(
                    if (benefitSettings.isBannerActive) {
                        bannerBlender.invoke(
                            it,
                            benefitSettings.bannerFirstPosition,
                            benefitSettings.bannerRatio
                        )
                    } else {
                        it
                    }
                )
            }
    }

    override fun loadCache(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>> {
        return cacheFeedItemDataSource.load(
            feedLoadRequest.refresh,
            feedLoadRequest.revenueTypes,
            feedLoadRequest.categories,
            feedLoadRequest.cpsCategories,
            feedLoadRequest.loadArticles,
            feedLoadRequest.requestTarget,
            feedLoadRequest.adnetworkCampaignTypes,
            feedLoadRequest.forceRevenueTypes
        )
            .flatMap {
                // Lists saved by fetchItems hold no banners, so banners are added here just as for
                // remote results.
                Single.just(
                    if (benefitSettings.isBannerActive) {
                        bannerBlender.invoke(
                            it,
                            benefitSettings.bannerFirstPosition,
                            benefitSettings.bannerRatio
                        )
                    } else {
                        it
                    }
                )
            }
    }

    override fun reset() {
        // A throw from the cache reset would skip the remote reset.
        cacheFeedItemDataSource.reset()
        remoteFeedItemDataSource.reset()
    }
}
