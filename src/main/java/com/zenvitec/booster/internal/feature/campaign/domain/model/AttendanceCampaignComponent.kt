package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * Attendance campaign with nullable calendar, notice and reward message; the action comes from the
 * ActionTypeCampaignComponent contract.
 */
data class AttendanceCampaignComponent(
    val campaignInfo: CampaignInfo,
    val imageUrl: String?,
    override val action: CampaignAction,
    val calendar: Calendar?,
    val notice: Notice?,
    val rewardMessage: CampaignRewardMessage?,
) : ActionTypeCampaignComponent()
