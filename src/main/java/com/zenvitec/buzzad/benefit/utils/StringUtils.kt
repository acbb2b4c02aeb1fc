/*
 * Cuts text to maxLength characters and adds an ellipsis, so "abcdef" with 3 gives "abc...", while
 * null gives an empty string.
 */
package com.zenvitec.buzzad.benefit.utils

object StringUtils {
    @JvmStatic
    fun ellipsis(string: String?, maxLength: Int): String {
        if (string == null) return ""
        return if (string.length <= maxLength) string else string.substring(
            0,
            maxLength
        ) + "..."
    }
}
