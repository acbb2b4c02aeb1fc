/*
 * Describes a web campaign component by its address plus a width and a height, both kept as
 * strings.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class WebComponent(
    val url: String,
    val width: String,
    val height: String,
) : CampaignComponent
