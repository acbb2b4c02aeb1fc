package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * Notice and rewardMessage are nullable; campaignInfo and campaignReferral are always required.
 */
data class ReferralCampaignComponent(
    val campaignInfo: CampaignInfo,
    val campaignReferral: CampaignReferral,
    val notice: Notice?,
    val rewardMessage: CampaignRewardMessage?,
) : CampaignComponent
