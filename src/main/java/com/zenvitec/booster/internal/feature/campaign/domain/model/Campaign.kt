package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * Campaign identified by id with its details.
 */
data class Campaign(
    val id: String,
    val details: CampaignDetails
)
