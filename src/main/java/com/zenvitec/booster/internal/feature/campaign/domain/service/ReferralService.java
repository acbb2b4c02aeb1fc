package com.zenvitec.booster.internal.feature.campaign.domain.service;

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult;
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult;

import io.reactivex.y_2;

/**
 * Verification checks a token against an app. Authorization binds the token to a subreferrer for
 * the user.
 */
public interface ReferralService {
    y_2<ReferralVerificationResult> verify(String userId, String appId, String referralToken);

    y_2<ReferralAuthorizationResult> authorize(String userId, String subreferrerId, String referralToken);
}
