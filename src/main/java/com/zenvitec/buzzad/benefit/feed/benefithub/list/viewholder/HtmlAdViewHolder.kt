/*
 * Binds a benefit hub row to its HTML ad view and destroys that view on unbind.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import com.zenvitec.buzzad.benefit.presentation.feed.ad.HtmlAdView
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * A web creative's row: the HtmlAdView loads the ad's HTML and sends its impressions and click
 * beacons itself.
 */
internal class HtmlAdViewHolder(
    private val htmlAdView: HtmlAdView,
) : BenefitHubListViewHolder(htmlAdView) {
    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        // The cast throws for any other item type, so only HtmlAd items may reach this holder.
        htmlAdView.show((item as FeedListItem.HtmlAd).ad)
    }

    override fun unbind() {
        htmlAdView.onDestroy()
    }
}
