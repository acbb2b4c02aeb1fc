/*
 * Holds a single Boolean result, which is false when the argument is omitted.
 */
package com.zenrovel.cashblock.domain.model.rewardcontent.entity

data class RewardCompletedData(
    val result: Boolean = false
)
