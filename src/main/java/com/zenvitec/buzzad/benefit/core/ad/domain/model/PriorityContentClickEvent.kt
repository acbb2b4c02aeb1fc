/*
 * Names the two overlay click payloads; fromPayload returns the matching entry, or null for a null
 * or unmatched string.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.model

enum class PriorityContentClickEvent(val payload: String) {
    NATIVE_OVERLAY_CLICK("click"),
    NATIVE_OVERLAY_CLOSE("close"),
    ;

    companion object {
        fun fromPayload(payload: String?): PriorityContentClickEvent? {
            return PriorityContentClickEvent.values().find { it.payload == payload }
        }
    }
}
