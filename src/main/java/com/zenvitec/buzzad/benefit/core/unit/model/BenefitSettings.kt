package com.zenvitec.buzzad.benefit.core.unit.model

/**
 * Banners in a unit's feed: whether they show, the first position one takes and one per how many
 * items after it.
 */
data class BenefitSettings(
    val isBannerActive: Boolean,
    val bannerFirstPosition: Int,
    val bannerRatio: Int,
)
