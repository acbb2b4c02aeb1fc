/*
 * Has a single constant, and its key is the string sent for that placement.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.model

/**
 * Where a priority content is shown; [key] is the entry_type the server is asked with.
 */
enum class PriorityContentEntryType(val key: String) {
    NATIVE_OVERLAY("native_overlay"),
}
