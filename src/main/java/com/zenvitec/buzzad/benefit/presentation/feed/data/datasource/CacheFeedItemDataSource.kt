/*
 * Keeps feed list items in an in-memory list that is filled by save and emptied by reset. load can
 * clear that list first, then passes the stored items through FeedItemFilterService and wraps the
 * result in a Single that emits at once. The filter receives the revenue, shopping-category,
 * article, campaign-type and forced-revenue arguments.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.FeedItemFilterService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single

class CacheFeedItemDataSource : FeedItemDataSource {

    private val items: MutableList<FeedListItem> = mutableListOf()

    private val filterService: FeedItemFilterService = FeedItemFilterService()

    override fun load(
        reset: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        isRewardedContent: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?,
    ): Single<List<FeedListItem>> {
        // Clearing happens before filtering, so load(reset = true) hands the filter an empty list.
        if (reset) this.reset()
        return Single.just(
            filterService.filter(
                list = items,
                revenueTypes = revenueTypes,
                categories = cpsCategories,
                includeArticles = isRewardedContent,
                adnetworkCampaignTypes = adnetworkCampaignTypes,
                forceRevenueTypes = forceRevenueTypes,
            ),
        )
    }

    override fun reset() {
        items.clear()
    }

    override fun save(feedListItems: List<FeedListItem>) {
        // Items are appended with no duplicate check, so saving the same items twice stores them
        // twice.
        items.addAll(feedListItems)
    }
}
