/*
 * Wraps a single message text, which is empty when not given.
 */
package com.zenrovel.cashblock.domain.model.support.entity

data class RewardContactRequireMessageData(
    val message: String = "",
)
