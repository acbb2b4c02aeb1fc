/*
 * Opt-in component with a required action, an optional image URL and an optional notice.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class OptInMarketingCampaignComponent(
    val imageUrl: String?,
    val action: CampaignAction,
    val notice: Notice?,
) : CampaignComponent
