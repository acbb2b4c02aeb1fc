/*
 * Holds a referral authorization outcome, with optional error text and reward message.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class ReferralAuthorizationResult(
    val authorized: Boolean,
    val errorMessage: String? = null,
    val rewardMessage: CampaignRewardMessage? = null,
)
