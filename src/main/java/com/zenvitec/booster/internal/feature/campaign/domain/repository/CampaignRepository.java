/*
 * Abstraction for loading campaigns and for reading or writing the page state of each campaign,
 * with reads delivered as RxJava Single values.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.repository;

import com.zenvitec.booster.external.campaign.CampaignType;
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign;
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState;

import io.reactivex.Single;

public interface CampaignRepository {
    Single<Campaign> fetchCampaign(String userId, String campaignId);
    /**
     * Looks up the campaign by its type instead of by its id.
     */
    Single<Campaign> fetchCampaign(String userId, CampaignType type);
    Single<CampaignPageState> fetchCampaignPageState(String campaignId);
    /**
     * Returns nothing, unlike the Single-based reads above.
     */
    void updateCampaignPageState(CampaignPageState state);
}
