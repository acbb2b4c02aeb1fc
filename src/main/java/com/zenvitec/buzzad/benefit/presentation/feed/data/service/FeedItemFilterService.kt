package com.zenvitec.buzzad.benefit.presentation.feed.data.service

import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter.FeedItemArticleLTrimFilter
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter.FeedItemMainFilter
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

class FeedItemFilterService {
    fun filter(list: List<FeedListItem>,
               revenueTypes: Array<String>?,
               categories: Array<String>?,
               includeArticles: Boolean,
               adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
               forceRevenueTypes: Array<String>?,
    ): List<FeedListItem> {
        val mainFilter = FeedItemMainFilter(
            revenueTypes, categories, includeArticles, adnetworkCampaignTypes, forceRevenueTypes
        )
        // The main filter runs first, so the trim sees the list only after articles and ads have
        // been dropped.
        val filteredFeedItem1 = FeedItemFilterServiceKt.applyFilter(list, mainFilter)

        // Leading articles are stripped only after filtering, because removing ads can leave
        // articles at the head.
        val trimFilter = FeedItemArticleLTrimFilter()
        return FeedItemFilterServiceKt.applyFilter(filteredFeedItem1, trimFilter)
    }
}
