/*
 * Immutable summary of one reward box's state, limits and counts, with a factory for an empty
 * placeholder.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

data class RewardBoxListData(
    val boxId: String,
    val boxName: String,
    val isActive: Boolean,
    val period: Int,
    val limitCount: Int,
    val remainCount: Int,
    val lotteryReward: Int,
) {

    companion object {
        /**
         * Builds an inactive instance with empty strings and all numbers zero; each call returns a
         * new object.
         */
        fun of(): RewardBoxListData {
            return RewardBoxListData(
                boxId = "",
                boxName = "",
                isActive = false,
                period = 0,
                limitCount = 0,
                remainCount = 0,
                lotteryReward = 0,
            )
        }
    }
}
