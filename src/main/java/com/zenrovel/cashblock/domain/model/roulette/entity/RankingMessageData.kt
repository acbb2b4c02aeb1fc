/*
 * One ranking message: nickname, reward text and an optional creation time.
 */
package com.zenrovel.cashblock.domain.model.roulette.entity

import org.joda.time.DateTime

data class RankingMessageData(
    val userNick: String = "",
    val rewardText: String = "",
    val created: DateTime? = null,
)
