/*
 * Maps text to a host type ignoring case: from("LIVE") gives LIVE, and any unknown value gives
 * null.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

enum class BehaviorHostType(val value: String) {
    LIVE("live"),
    DEV("dev");

    companion object {
        fun from(value: String): BehaviorHostType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
