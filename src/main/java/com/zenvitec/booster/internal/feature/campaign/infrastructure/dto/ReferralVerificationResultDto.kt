/*
 * Referral verification reply: JSON "result" becomes verified and the optional "message" is kept.
 * toModel copies both unchanged into ReferralVerificationResult.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.google.gson.annotations.SerializedName

data class ReferralVerificationResultDto(
    @SerializedName("result")
    val verified: Boolean,
    @SerializedName("message")
    val message: String?,
) {
    fun toModel(): ReferralVerificationResult {
        return ReferralVerificationResult(
            verified = verified,
            message = message,
        )
    }
}
