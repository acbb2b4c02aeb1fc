/*
 * Describes a campaign result as a CampaignComponent: body, label and name are required, while the
 * image URL, Notice and PopUpComponent are optional.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.feature.component.PopUpComponent

internal data class CampaignResultComponent(
    val imageUrl: String?,
    val body: String,
    val notice: Notice?,
    val popUp: PopUpComponent?,
    val label: String,
    val name: String
) : CampaignComponent {
    /**
     * Nullable fields still appear in the output, printed as null, rather than being left out.
     */
    override fun toString(): String {
        return "CampaignResultComponent(" +
            "imageUrl=$imageUrl, " +
            "body=$body, " +
            "notice=$notice, " +
            "popUp=$popUp, " +
            "label=$label, " +
            "name=$name)"
    }
}
