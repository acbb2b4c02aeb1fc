/*
 * Turns a remote string flag into a UI visibility state; only the exact, case-sensitive strings
 * "true" and "false" count, and anything else becomes UNKNOWN.
 */
package com.zenvitec.buzzad.benefit.privacy.data

enum class PrivacyPolicyUiState {
    VISIBLE,
    INVISIBLE,
    UNKNOWN;

    companion object {
        fun map(value: String): PrivacyPolicyUiState =
            when (value) {
                "true" -> VISIBLE
                "false" -> INVISIBLE
                else -> UNKNOWN
            }
    }
}
