/*
 * Builds feed promotions carrying the unit id given at construction, filled with fixed bundled
 * drawables, strings and plurals.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import com.zenvitec.buzzad.benefit.presentation.feed.R

internal class FeedPromotionFactory(private val unitId: String) {
    /**
     * Each call returns a new instance with no base-reward title and an empty description, while
     * the CTA still has a plural reward variant.
     */
    fun buildForCarousel(): FeedPromotion {
        return FeedPromotion(
            fromUnitId = unitId,
            fromPlacementType = PlacementType.CAROUSEL,
            creativeId = R.drawable.zenvitec_feed_promotion_creative,
            publisherIconId = R.drawable.zenvitec_feed_promotion_publisher_icon,
            titleId = R.string.zenvitec_feed_promotion_title,
            titleWithBaseRewardId = null,
            description = "",
            ctaId = R.string.zenvitec_feed_promotion_cta,
            ctaWithBaseRewardId = R.plurals.zenvitec_feed_promotion_cta_with_reward
        )
    }
}
