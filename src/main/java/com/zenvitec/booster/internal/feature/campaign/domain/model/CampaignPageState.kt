/*
 * Records, per campaign id, whether the user has entered, and when; updatedAt defaults to the
 * wall-clock milliseconds at construction time.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CampaignPageState(
    val campaignId: String,
    val isUserEntered: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        return "CampaignPageState(" +
            "campaignId=$campaignId, " +
            "isUserEntered=$isUserEntered, " +
            "updatedAt=$updatedAt)"
    }
}
