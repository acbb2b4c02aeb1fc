/*
 * Holds the title, badge amount and drawable id that RewardButton renders, where an empty amount
 * hides the badge.
 */
package com.zenvitec.booster.internal.feature.component

import androidx.annotation.DrawableRes
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class RewardButtonComponent(
    val text: String,
    val amount: String,
    @DrawableRes val imageId: Int,
) : CampaignComponent
