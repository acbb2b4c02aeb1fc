package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner

import com.google.gson.annotations.SerializedName

/**
 * Only campaign_id, deeplink and destination are nullable; the other fields are declared non-null.
 */
data class BannerResponseDto (
    @SerializedName("campaign_id")
    val campaignId: String?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("sub_title")
    val subText: String,
    @SerializedName("first_title")
    val titleFirstText: String,
    @SerializedName("second_title")
    val titleSecondText: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("background_color")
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
