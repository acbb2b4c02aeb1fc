/*
 * A toolbar campaign component with text and an optional sharing component, which is null by
 * default.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.SharingComponent

internal data class ToolbarComponent(
    val text: String,
    val sharing: SharingComponent? = null,
) : CampaignComponent
