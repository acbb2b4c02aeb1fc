/*
 * Maps each gender to a one-letter code, matched case-insensitively when comparing and when
 * parsing.
 */
package com.zenrovel.cashblock.basement.model

enum class Gender(val value: String) {
    MALE(value = "M"),
    FEMALE(value = "F");

    /**
     * Takes a String, so it adds a code comparison beside, not instead of, normal equality.
     */
    fun equals(other: String): Boolean {
        return this.value.equals(other = other, ignoreCase = true)
    }

    companion object {
        /**
         * "f" gives FEMALE; an unknown code gives null.
         */
        fun from(value: String): Gender? {
            return values().find { row ->
                row.value.equals(other = value, ignoreCase = true)
            }
        }
    }
}
