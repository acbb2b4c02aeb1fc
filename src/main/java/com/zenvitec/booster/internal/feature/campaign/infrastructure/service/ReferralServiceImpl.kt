/*
 * Runs two referral-code calls, authorization and verification, against a URL chosen by the
 * caller. Each call wraps the code in its own request object and maps the response to a domain
 * result.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

@ReferralScope
internal class ReferralServiceImpl(private val buzzBoosterApi: BuzzBoosterApi) : ReferralService {
    override fun authorize(code: String, url: String, userId: String): Single<ReferralAuthorizationResult> {
        // map applies toModel synchronously to the response, so an exception thrown there arrives
        // as an error of the returned Single rather than escaping to the caller.
        return buzzBoosterApi.authorizeReferral(ReferralAuthorizationRequestDto(code), url).map { it.toModel() }
    }

    override fun verify(code: String, url: String, userId: String): Single<ReferralVerificationResult> {
        return buzzBoosterApi.verifyReferral(ReferralVerificationRequestDto(code), url).map { it.toModel() }
    }
}
