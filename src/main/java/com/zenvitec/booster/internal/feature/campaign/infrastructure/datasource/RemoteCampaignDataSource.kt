/*
 * Loads campaigns from BuzzBoosterApi, sending the injected app key with every request and
 * converting the response DTOs into the Campaign model.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class RemoteCampaignDataSource(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {

    /**
     * toSingleModel returns a Single, so it is chained with flatMap rather than map.
     */
    fun fetchCampaign(userId: String, campaignId: String): Single<Campaign> {
        return buzzBoosterApi.fetchCampaign(appKey, campaignId, userId).flatMap { it.toSingleModel() }
    }

    fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign> {
        // Sends campaignType's value to the typed endpoint, then builds the Campaign from the
        // response id and its converted page response.
        return buzzBoosterApi.fetchCampaignWithType(appKey, campaignType.value, userId).flatMap { dto ->
            dto.campaignPageResponseDto.toSingleModel().map {
                Campaign(dto.id, it)
            }
        }
    }

}
