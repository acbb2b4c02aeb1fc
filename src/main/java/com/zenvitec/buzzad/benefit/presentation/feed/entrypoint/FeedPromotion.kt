/*
 * Holds the unit, placement type, drawable, string and plural resource ids and description for one
 * feed promotion; only titleWithBaseRewardId may be null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

data class FeedPromotion(
    val fromUnitId: String,
    val fromPlacementType: PlacementType,
    @DrawableRes val creativeId: Int,
    @DrawableRes val publisherIconId: Int,
    @StringRes val titleId: Int,
    @PluralsRes val titleWithBaseRewardId: Int?,
    val description: String,
    @StringRes val ctaId: Int,
    @PluralsRes val ctaWithBaseRewardId: Int,
)
