/*
 * Wraps a campaign response in a Single<Campaign>. The page DTO's own toSingleModel supplies
 * CampaignDetails, and map pairs those details with this response's id. Errors from that Single
 * pass through map unchanged.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import io.reactivex.Single

internal fun CampaignResponseDto.toSingleModel(): Single<Campaign> {
    val campaignWithIdMapper: (CampaignDetails) -> Campaign = {
        Campaign(id, it)
    }
    return campaignPageResponseDto.toSingleModel()
        .map(campaignWithIdMapper)
}
