/*
 * A DialogComponent holding a title, description and button text; unlike the models beside it, it
 * is public.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class CampaignRewardMessage(
    val title: String,
    val description: String,
    val buttonText: String
) : DialogComponent {
    override fun toString(): String {
        return "CampaignRewardMessage(title=$title, description=$description, buttonText=$buttonText)"
    }
}
