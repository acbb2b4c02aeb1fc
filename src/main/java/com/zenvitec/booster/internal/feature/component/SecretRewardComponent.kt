/*
 * Holds the data for a two-sided secret reward: each side has a background color string, text,
 * button text, state, action URL and an optional image URL.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

data class SecretRewardComponent(
    val leftBackgroundColor: String,
    val leftText: String,
    val leftButtonText: String,
    val leftState: State,
    val leftActionUrl: String,
    val leftImageUrl: String?,
    val rightBackgroundColor: String,
    val rightText: String,
    val rightButtonText: String,
    val rightState: State,
    val rightActionUrl: String,
    val rightImageUrl: String?
) : CampaignComponent {
    /**
     * Per-side state, passed unchanged to each item's renderView.
     */
    enum class State {
        Enabled,
        Disabled,
        Rewarded
    }
}
