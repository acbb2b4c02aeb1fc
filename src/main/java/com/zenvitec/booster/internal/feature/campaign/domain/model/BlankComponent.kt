/*
 * A campaign component that carries only an integer height and no content.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class BlankComponent(
    val height: Int,
) : CampaignComponent
