/*
 * Binds the referral service interface to its implementation, so code that asks for the interface
 * gets the implementation class.
 */
package com.zenvitec.booster.internal.feature.campaign.di;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl;

public abstract class ReferralModule {

    public abstract ReferralService bindsReferralService(ReferralServiceImpl service);
}
