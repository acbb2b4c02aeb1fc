/*
 * Describes a stamp campaign with optional info, images and notice, missions laid out by column
 * count, nested components, and nullable participation fields.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class StampCampaignComponent(
    val campaignInfo: CampaignInfo?,
    val mainImageUrl: String?,
    val subImageUrl: String?,
    val missions: List<Mission>,
    val columnCount: Int,
    val notice: Notice?,
    val components: List<Component>,
    val participated: Boolean?,
    val participateUrl: String?,
    val participateButtonText: String?,
) : CampaignComponent {
    /**
     * A mission entry with an id, a name and an icon.
     */
    data class Mission(
        val id: Int,
        val name: String,
        val iconUrl: String,
    )
}
