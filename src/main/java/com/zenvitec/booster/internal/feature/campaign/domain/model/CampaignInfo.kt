/*
 * A campaign component that carries two title strings and a guide message.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CampaignInfo(
    val firstTitle: String,
    val secondTitle: String,
    val guideMessage: String
) : CampaignComponent
