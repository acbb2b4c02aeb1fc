/*
 * Maps a market name to its type ignoring case: from("OneStore") gives ONE_STORE, and any other
 * text gives null.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

enum class BehaviorMarketType(val value: String) {
    GOOGLE("google"),
    ONE_STORE("onestore");

    companion object {
        fun from(value: String): BehaviorMarketType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
