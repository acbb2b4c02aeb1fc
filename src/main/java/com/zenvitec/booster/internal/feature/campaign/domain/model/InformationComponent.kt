package com.zenvitec.booster.internal.feature.campaign.domain.model

/**
 * Title and optional body of an information block, both HTML.
 */
internal data class InformationComponent(
    val titleHtml: String,
    val bodyHtml: String?,
) : CampaignComponent
