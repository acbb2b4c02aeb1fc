/*
 * Inserts FeedDynamicBanner markers into a feed list, first after the item at startPosition,
 * counted from 1, and then after every interval-th item.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.blender

import com.zenvitec.buzzad.benefit.core.unit.model.BenefitSettings
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * Adds dynamic Ad Banners to Feed list
 */
internal class BannerBlender(
    private val benefitSettings: BenefitSettings
) {

    /**
     * The list comes back unchanged when interval is 0, when startPosition is negative or past the
     * end, or when interval is larger than the list.
     */
    operator fun invoke(
        adList: List<FeedListItem>,
        startPosition: Int,
        interval: Int
    ) = if (interval == 0) {
        adList
    } else if (startPosition < 0) {
        adList
    } else if (startPosition > adList.size) {
        adList
    } else if (interval > adList.size) {
        adList
    } else {
        mutableListOf<FeedListItem>().apply {
            var dynamicBannerIndex = 0
            adList.indices.forEach { i ->
                add(adList[i])
                // For 7 items with startPosition 2 and interval 3, the counter reaches 0 at i=1
                // and 3 at i=4, so banners follow items 2 and 5.
                if (i >= startPosition - 1) {
                    if (dynamicBannerIndex++ % interval == 0) {
                        add(FeedListItem.FeedDynamicBanner)
                    }
                }
            }
        }

    }
}
