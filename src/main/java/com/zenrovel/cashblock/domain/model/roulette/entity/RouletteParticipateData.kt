/*
 * One participation's ids, its reward grade and its reward text.
 */
package com.zenrovel.cashblock.domain.model.roulette.entity

data class RouletteParticipateData(
    val participateID: String = "",
    val rewardID: String = "",
    val rewardGrade: Int = 0,
    val reward: String = "",
)
