/*
 * Contract for joining a campaign for a user, which emits the resulting campaign details once
 * through a Single.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service;

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails;

import io.reactivex.Single;

public interface CampaignActionService {
    Single<CampaignDetails> participate(String userId, String campaignId);
}
