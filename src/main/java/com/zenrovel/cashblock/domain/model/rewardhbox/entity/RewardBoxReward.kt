/*
 * Mutable reward texts; all three default to empty, allowing a no-argument constructor.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

data class RewardBoxReward(
    var rewardAmount: String = "",
    var rewardTitle: String = "",
    var rewardMessage: String = ""
)
