/*
 * Gson maps one in-app message JSON item onto nullable fields named by the serialized keys, and
 * toModel turns it into the non-null domain InAppMessage.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage

import com.google.gson.annotations.SerializedName

data class InAppMessageItemResponseDto(
    @SerializedName("campaign_id") val campaignId: String?,
    @SerializedName("deeplink") val deepLink: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("image_url") val imageUrl: String?,
) {
    /**
     * Missing id, deep link, destination or image URL become empty strings.
     */
    fun toModel(): InAppMessage {
        // Filling nulls here means InAppMessage's parcel reading never meets null strings.
        return InAppMessage(
            campaignId = campaignId.orEmpty(),
            deepLink = deepLink.orEmpty(),
            destination = destination.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
        )
    }
}
