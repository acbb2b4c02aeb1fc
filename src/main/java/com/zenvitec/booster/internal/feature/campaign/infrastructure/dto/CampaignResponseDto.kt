/*
 * Gson-mapped outer campaign response: JSON "id" with its nested "page" object kept as
 * CampaignPageResponseDto.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal data class CampaignResponseDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("page")
    val campaignPageResponseDto: CampaignPageResponseDto,
)
