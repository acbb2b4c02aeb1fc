/*
 * Matching ignores case, so from("Install") gives INSTALL; because UNKNOWN's value is empty, an
 * empty id also maps to UNKNOWN.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

/**
 * The kind of action an offerwall campaign asks for; an unknown id maps to UNKNOWN.
 */
enum class OfwProductType(val value: String) {
    INSTALL("install"),
    EXECUTE("execute"),
    ACTION("action"),
    UNKNOWN("");

    companion object {
        fun from(value: String): OfwProductType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
