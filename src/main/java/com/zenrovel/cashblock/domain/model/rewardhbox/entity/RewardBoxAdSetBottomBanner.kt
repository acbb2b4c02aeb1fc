/*
 * Pairs an adUse flag, which is off by default, with a placementId string.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

data class RewardBoxAdSetBottomBanner(
    val adUse: Boolean = false,
    val placementId: String = "",
)
