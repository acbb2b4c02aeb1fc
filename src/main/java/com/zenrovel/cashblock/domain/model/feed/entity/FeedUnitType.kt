/*
 * Uses the same case-insensitive lookup as the other feed enums, so from returns FEED or NATIVE
 * for matching text and NONE otherwise.
 */
package com.zenrovel.cashblock.domain.model.feed.entity

enum class FeedUnitType(val value: String) {
    NONE(""),
    FEED("feed"),
    NATIVE("native");

    infix fun equals(other: String) = this.value.equals(other, ignoreCase = true)

    companion object {
        fun from(value: String): FeedUnitType {
            return entries.find { it equals value } ?: NONE
        }
    }

}
