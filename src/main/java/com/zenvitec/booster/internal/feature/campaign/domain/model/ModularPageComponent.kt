/*
 * Page component made of a list of nested components and its dialogs.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class ModularPageComponent(
    val components: List<CampaignComponent>,
    val dialogs: List<DialogComponent>
) : CampaignComponent
