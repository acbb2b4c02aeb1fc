/*
 * Each persisted overlay value has its own load and save. The cursor and the click event may load
 * as null, while the two timestamps always load as a Long.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent

/**
 * Where the native overlay keeps its state between sessions: when it was last closed or hidden,
 * the priority content cursor and the last click event.
 */
internal interface NativeOverlayRepository {
    /**
     * Timestamps come back in whatever unit the caller saved, so readers must compare them with
     * the same clock.
     */
    fun loadLastClosedTimestamp(): Long

    fun saveLastClosedTimestamp(timestamp: Long)

    fun loadLastPriorityContentCursor(): String?

    fun saveLastPriorityContentCursor(cursor: String)

    fun loadLastClickEvent(): PriorityContentClickEvent?

    fun saveLastClickEvent(clickEvent: PriorityContentClickEvent)

    fun loadLastHiddenTimestamp(): Long

    fun saveLastHiddenTimestamp(timestamp: Long)
}
