package com.zenvitec.booster.internal.feature.campaign.domain.service;

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails;

import io.reactivex.y_2;

/**
 * Participation returns the resulting campaign details as a single asynchronous result.
 */
public interface CampaignActionService {
    y_2<CampaignDetails> participate(String userId, String campaignId);
}
