package com.zenvitec.booster.internal.feature.campaign.domain.repository;

import com.zenvitec.booster.external.campaign.CampaignType;
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign;
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState;

import io.reactivex.y_2;

/**
 * Campaign lookups can go by id or by type. The page state is read asynchronously, but it is
 * updated synchronously with no result.
 */
public interface CampaignRepository {
    y_2<Campaign> fetchCampaign(String userId, String campaignId);
    y_2<Campaign> fetchCampaign(String userId, CampaignType type);
    y_2<CampaignPageState> fetchCampaignPageState(String campaignId);
    void updateCampaignPageState(CampaignPageState state);
}
