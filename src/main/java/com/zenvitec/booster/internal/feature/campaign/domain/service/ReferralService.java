/*
 * Contract for two referral calls: verifying a referral token for a user and an app, and
 * authorizing the token with a subreferrer id, each emitting one result.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service;

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult;
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult;

import io.reactivex.Single;

public interface ReferralService {
    Single<ReferralVerificationResult> verify(String userId, String appId, String referralToken);

    Single<ReferralAuthorizationResult> authorize(String userId, String subreferrerId, String referralToken);
}
