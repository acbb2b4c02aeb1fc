/*
 * Notice component whose content is a plain list of strings.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class Notice(
    val item: List<String>
) : CampaignComponent
