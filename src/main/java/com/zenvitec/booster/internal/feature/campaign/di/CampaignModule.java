/*
 * Declares bindings from the campaign domain interfaces to their infrastructure classes, so
 * anything that asks for the repository or the action service receives the concrete
 * implementation.
 */
package com.zenvitec.booster.internal.feature.campaign.di;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl;

public abstract class CampaignModule {

    public abstract CampaignRepository bindsCampaignRepository(CampaignRepositoryImpl repository);

    /**
     * Each method only maps a parameter type to a return type and has no body.
     */
    public abstract CampaignActionService bindsActionCampaignService(CampaignActionServiceImpl service);
}
