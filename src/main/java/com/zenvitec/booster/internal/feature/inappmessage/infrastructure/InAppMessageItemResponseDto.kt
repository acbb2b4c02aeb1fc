package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage

import yb.c_2

data class InAppMessageItemResponseDto(
    @c_2("campaign_id") val campaignId: String?,
    @c_2("deeplink") val deepLink: String?,
    @c_2("destination") val destination: String?,
    @c_2("image_url") val imageUrl: String,
) {
    /**
     * Missing id, deep link or destination become empty strings; imageUrl is already non-null and
     * passes through unchanged.
     */
    fun toModel(): InAppMessage {
        return InAppMessage(
            campaignId = campaignId.orEmpty(),
            deepLink = deepLink.orEmpty(),
            destination = destination.orEmpty(),
            imageUrl = imageUrl,
        )
    }
}
