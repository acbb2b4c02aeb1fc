/*
 * Decides which feed items survive by applying steps in a fixed order: optional article removal, a
 * campaign type allow-list, revenue type narrowing, then a CPS category check. Each step works on
 * the previous step's output. An ad whose revenue type is in forceRevenueTypes escapes the
 * campaign, revenue and category steps, but article removal still applies.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog

class FeedItemMainFilter(
    private val revenueTypes: Array<String>?,
    private val categories: Array<String>?,
    private val includeArticles: Boolean,
    private val adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
    private val forceRevenueTypes: Array<String>?
) : FeedItemFilter {

    /**
     * True only for ad holders whose revenue type is listed; a null forceRevenueTypes or a non-ad
     * item gives false.
     */
    private fun shouldForceRevenueType(feedItem: FeedListItem): Boolean {
        return forceRevenueTypes?.let {
            if (feedItem is FeedListItem.AdHolder) {
                it.contains(feedItem.ad.revenueType)
            } else false
        } ?: false
    }

    override fun filter(list: List<FeedListItem>): List<FeedListItem> {
        BuzzLog.d("TRACK_DEBUG","FeedItemMainFilter.filter forceRevenueTypes: ${forceRevenueTypes?.contentToString()}")

        var filteredItems = list
        if (!includeArticles) {
            filteredItems = filteredItems.filterNot { feedItem -> feedItem is FeedListItem.Article }
        }
        filteredItems = filteredItems.filter { feedItem ->
            val adnetworkCampaignType = if (feedItem is FeedListItem.AdHolder) {
                feedItem.ad.adnetworkCampaignType
            } else {
                AdnetworkCampaignType.ZENVITEC_AD
            }
            // Non-ad items count as ZENVITEC_AD, so they survive only when that type is allowed or
            // a forced revenue type matches.
            if (adnetworkCampaignTypes.contains(adnetworkCampaignType)) {
                true
            } else {
                shouldForceRevenueType(feedItem)
            }
        }

        // Copied into a mutable set because EXCPS and CPS are removed below, and a null array
        // becomes an empty set, meaning no revenue restriction.
        val revenueTypes = revenueTypes?.toMutableSet() ?: mutableSetOf()

        // Computed before EXCPS and CPS are stripped, so it reflects the caller's original list.
        val allowsCps = revenueTypes.isEmpty() || revenueTypes.contains(AdRevenueType.CPS.value)
        if (revenueTypes.isNotEmpty()) {
            // For [EXCPS, X], allowsCps is false, so unforced CPS ads go and the set shrinks to
            // [X] for the next check.
            if (revenueTypes.contains(AdRevenueType.EXCPS.value)) {
                if (!allowsCps) {
                    filteredItems = filteredItems.filterNot { feedItem ->
                        feedItem is FeedListItem.CpsAd && shouldForceRevenueType(feedItem).not()
                    }
                }
                revenueTypes.remove(AdRevenueType.EXCPS.value)
                revenueTypes.remove(AdRevenueType.CPS.value)
            }
            // If only EXCPS and CPS were given, the set is now empty and no further revenue
            // filtering happens.
            if (revenueTypes.isNotEmpty()) {
                // Removes unforced ads whose revenue type is not in the set. However, for [EXCPS,
                // CPS, X] the set is stripped to [X] while allowsCps stays true, so CPS ads are
                // still kept.
                filteredItems = filteredItems.filterNot { feedItem ->
                    feedItem is FeedListItem.AdHolder &&
                            !(allowsCps && feedItem is FeedListItem.CpsAd && AdRevenueType.CPS.value !in revenueTypes) &&
                            feedItem.ad.revenueType !in revenueTypes &&
                            shouldForceRevenueType(feedItem).not()
                }
            }
        }

        // A CpsAd with a null product or an unlisted category is kept only if forced.
        if (allowsCps && !categories.isNullOrEmpty()) {
            filteredItems = filteredItems.filter { feedItem ->
                if (feedItem is FeedListItem.CpsAd) {
                    val category = feedItem.ad.product?.category
                    if (categories.contains(category)) true else shouldForceRevenueType(feedItem)
                } else true
            }
        }

        return filteredItems
    }
}
