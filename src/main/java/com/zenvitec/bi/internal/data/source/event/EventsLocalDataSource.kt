/*
 * Declares the suspending store operations behind event tracking: saving, reading, counting and
 * deleting rows. It also has a separate count and removal for stale rows.
 */
package com.zenvitec.bi.internal.data.source.event

import com.zenvitec.bi.internal.data.model.event.EventEntity

internal interface EventsLocalDataSource {
    suspend fun deleteEvents(events: Collection<EventEntity>)

    suspend fun deleteStaleEvents()

    suspend fun getEvents(): List<EventEntity>

    suspend fun getEventsCount(): Int

    suspend fun getStaleEventsCount(): Int

    suspend fun saveEvents(events: Collection<EventEntity>): Collection<EventEntity>

    /** Most events read or deleted in one go. */
    val eventQueryLimit: Int
}
