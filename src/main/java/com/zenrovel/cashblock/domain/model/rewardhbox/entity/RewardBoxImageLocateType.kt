/*
 * Enumerates image locate types, each carrying a string code used for lookup.
 */
package com.zenrovel.cashblock.domain.model.rewardhbox.entity

import java.util.Locale

enum class RewardBoxImageLocateType(val code: String) {
    OPEN("OPEN"),
    TOUCH("TOUCH"),
    CLOSE("CLOSE");

    companion object {
        /**
         * Compares lowercased codes, so "touch" yields TOUCH; an unknown code returns null.
         */
        fun of(code: String): RewardBoxImageLocateType? =
            values().find { it.code.lowercase(Locale.ROOT) == code.lowercase(Locale.ROOT) }
    }
}
