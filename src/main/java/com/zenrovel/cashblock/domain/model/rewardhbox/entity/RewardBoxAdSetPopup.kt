/*
 * Collects popup ad settings. Every field has a default, so a no-argument instance has adUse on
 * and adPass off.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

data class RewardBoxAdSetPopup(
    val adUse: Boolean = true,
    val adPass: Boolean = false,
    val adTiming: Int = 7,
    val adCloseButtonDelayTime: Long = 0,
    val adCloseButtonSizeRate: Float = 1.0F,
    val adCloseButtonPositionRate: Float = 0.0F,
    val adCloseButtonUnusualPositionRate: Float = 1.2F,
    val adViewCenterInScreen: Boolean = false,
    val adViewPositionRate: Float = 0.5F,
    val adUnusualNetwork: List<String> = arrayListOf(),
    val placementId: String = "",
)
