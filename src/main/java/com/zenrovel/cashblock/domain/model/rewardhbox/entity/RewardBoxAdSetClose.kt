/*
 * Holds adUse, which is on by default, adPass, which is off by default, and a placementId.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

data class RewardBoxAdSetClose(
    val adUse: Boolean = true,
    val adPass: Boolean = false,
    val placementId: String = "",
)
