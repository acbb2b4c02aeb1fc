package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.user.di.UserScope
import io.reactivex.Single

@UserScope
class FetchCampaign(
    private val campaignRepository: CampaignRepository
) {

    /**
     * Takes campaign id first, but the repository expects user id first, so the order is swapped
     * here.
     */
    operator fun invoke(campaignId: String, userId: String): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId, campaignId)
    }

    /**
     * Looks up the user's campaign by its type instead of by id.
     */
    operator fun invoke(userId: String, campaignType: CampaignType): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId, campaignType)
    }

}
