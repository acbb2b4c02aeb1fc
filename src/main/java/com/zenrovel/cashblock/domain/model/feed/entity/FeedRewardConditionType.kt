/*
 * Parses reward-condition strings case-insensitively into CLICK or ACTION, and returns NONE for
 * any value that does not match.
 */
package com.zenrovel.cashblock.domain.model.feed.entity

enum class FeedRewardConditionType(val value: String) {
    NONE(""),
    CLICK("click"),
    ACTION("action");

    infix fun equals(other: String) = this.value.equals(other, ignoreCase = true)

    companion object {
        fun from(value: String): FeedRewardConditionType {
            return entries.find { it equals value }
                ?: NONE
        }
    }
}
