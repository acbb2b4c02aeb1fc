/*
 * Holds a referral verification outcome as a verified flag and an optional message.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class ReferralVerificationResult(
    val verified: Boolean,
    val message: String? = null,
)
