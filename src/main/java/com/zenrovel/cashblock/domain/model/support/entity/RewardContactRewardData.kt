/*
 * One reward-contact entry: title, reward amount, an int state code and an optional creation time.
 */
package com.zenrovel.cashblock.domain.model.support.entity

import org.joda.time.DateTime

data class RewardContactRewardData(
    val contactID: String = "",
    val title: String = "",
    val reward: Int = 0,
    val state: Int = 0,
    val createDateTime: DateTime? = null,
)
