/*
 * Holds the web address for a campaign component that is shown as a web page.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class WebCampaignComponent(
    val webUrl: String,
) : CampaignComponent
