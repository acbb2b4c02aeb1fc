/*
 * Describes a video view failure. UNKNOWN is the only category so far.
 */
package com.zenvitec.lib.covi

data class BuzzCoviVideoViewError(
    val type: ErrorType,
    val message: String?,
    val cause: Throwable?,
) {
    enum class ErrorType {
        UNKNOWN,
    }
}
