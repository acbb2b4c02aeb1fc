/*
 * Represents user gender as single-letter codes that are compared without regard to case.
 */
package com.zenrovel.cashblock.domain.model.user.entity

enum class UserGender(val value: String) {
    MALE("M"),
    FEMALE("F");
    fun equals(value: String): Boolean {
        return this.value.equals(value, ignoreCase = true)
    }

    companion object {
        /**
         * Scans the constants case-insensitively, so "f" returns FEMALE; any code matching neither
         * letter falls back to MALE instead of failing.
         */
        fun from(value: String): UserGender {
            values().forEach { type ->
                if (type.value.equals(value, ignoreCase = true)) return type
            }
            return MALE
        }
    }

}
