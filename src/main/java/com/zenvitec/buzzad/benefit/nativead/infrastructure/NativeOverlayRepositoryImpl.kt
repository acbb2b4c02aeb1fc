/*
 * Persists native overlay state in the DataStore under four fixed keys: the last closed timestamp,
 * the last hidden timestamp, the last priority content cursor and the last click event. Each save
 * writes to the same key its matching load reads. Timestamps read as 0L when the store yields
 * null, and the cursor is returned as the store's nullable value. The click event is stored only
 * as its payload string and rebuilt from that string on load.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayRepository

internal class NativeOverlayRepositoryImpl(
    private val dataStore: DataStore,
) : NativeOverlayRepository {

    override fun loadLastClosedTimestamp(): Long {
        // A null from the store becomes 0L, so callers of the timestamp loads never receive null.
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP, Long::class.java) ?: 0L
    }

    override fun saveLastClosedTimestamp(timestamp: Long) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP, timestamp)
    }

    override fun loadLastPriorityContentCursor(): String? {
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR, String::class.java)
    }

    override fun saveLastPriorityContentCursor(cursor: String) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR, cursor)
    }

    override fun loadLastClickEvent(): PriorityContentClickEvent? {
        // The stored string, or null when the store has none, goes straight to fromPayload, which
        // decides whether an event or null comes back.
        return PriorityContentClickEvent.fromPayload(
            dataStore.get(
                KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT,
                String::class.java,
            ),
        )
    }

    override fun saveLastClickEvent(clickEvent: PriorityContentClickEvent) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT, clickEvent.payload)
    }

    override fun loadLastHiddenTimestamp(): Long {
        return dataStore.get(KEY_NATIVE_OVERLAY_LAST_HIDDEN_TIMESTAMP, Long::class.java) ?: 0L
    }

    override fun saveLastHiddenTimestamp(timestamp: Long) {
        dataStore.set(KEY_NATIVE_OVERLAY_LAST_HIDDEN_TIMESTAMP, timestamp)
    }

    companion object {
        /**
         * Stored values are found only by these exact strings, so changing one leaves data saved
         * under the old key unread.
         */
        private const val KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP = "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_CLOSED_TIMESTAMP"
        private const val KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR = "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_PRIORITY_CONTENT_CURSOR"
        private const val KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT = "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_CLICK_EVENT"
        private const val KEY_NATIVE_OVERLAY_LAST_HIDDEN_TIMESTAMP = "com.zenvitec.buzzad.benefit.nativead.data.KEY_NATIVE_OVERLAY_LAST_HIDDEN_TIMESTAMP"
    }
}
