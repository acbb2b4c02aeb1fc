package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

import yb.c_2

/**
 * Only campaign_id, deeplink and destination are nullable; the other fields are declared non-null.
 */
data class BannerResponseDto (
    @c_2("campaign_id")
    val campaignId: String?,
    @c_2("deeplink")
    val deeplink: String?,
    @c_2("destination")
    val destination: String?,
    @c_2("sub_title")
    val subText: String,
    @c_2("first_title")
    val titleFirstText: String,
    @c_2("second_title")
    val titleSecondText: String,
    @c_2("image_url")
    val imageUrl: String,
    @c_2("background_color")
    val backgroundColor: String,
) {
    /**
     * Missing campaign_id, deeplink or destination become empty strings, so callers must treat an
     * empty value as absent.
     */
    fun toModel() = Banner(
        campaignId = campaignId ?: "",
        deeplink = deeplink ?: "",
        destination = destination ?: "",
        subText = subText,
        titleFirstText = titleFirstText,
        titleSecondText = titleSecondText,
        imageUrl = imageUrl,
        backgroundColor = backgroundColor
    )
}
