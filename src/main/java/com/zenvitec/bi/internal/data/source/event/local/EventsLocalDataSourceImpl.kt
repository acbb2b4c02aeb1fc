/*
 * Stores, counts, reads and deletes event rows through the DAO, passing it a cut-off one day
 * before the current time to separate recent events from stale ones. Events pass through the
 * shared event filter before insertion. Reads and stale deletions are capped at 300 rows.
 */
package com.zenvitec.bi.internal.data.source.event.local

import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource

/**
 * It keeps events in DB
 */
internal class EventsLocalDataSourceImpl(
    private val eventsDao: EventsDao,
    private val eventFilter: EventFilter
) : EventsLocalDataSource {
    companion object {
        /**
         * The cap passed to the DAO for reads and, through eventQueryLimit, for stale deletions.
         */
        const val MAX_EVENTS_COUNT = 300
        const val TAG = "EventsLocalDataSource"
    }

    override suspend fun deleteEvents(events: Collection<EventEntity>) {
        // Deletion goes by id only, so the other fields of the passed entities play no part.
        val ids = events.map { it.id }
        eventsDao.deleteEvents(ids)
    }

    override suspend fun deleteStaleEvents() {
        // Events older than one day are stale.
        val timestamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        eventsDao.deleteStaleEvents(timestamp, eventQueryLimit)
    }

    override suspend fun getEvents(): List<EventEntity> {
        // The cut-off is 86,400,000 ms before now and is recomputed on each call, so two calls may
        // use slightly different boundaries.
        val timestamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

        return eventsDao.getEvents(timestamp, MAX_EVENTS_COUNT)
    }

    override suspend fun getEventsCount(): Int {
        val timestamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

        return eventsDao.getEventsCount(timestamp)
    }

    override suspend fun getStaleEventsCount(): Int {
        val timestamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

        return eventsDao.getStaleEventsCount(timestamp)
    }

    override suspend fun saveEvents(events: Collection<EventEntity>): Collection<EventEntity> {
        // Only what filterOut returns is inserted, yet the full input collection is returned, so
        // the result does not show which events were left out.
        eventsDao.insertEvent(eventFilter.filterOut(events))
        return events
    }

    /**
     * Exposes the same 300 cap to callers of the interface.
     */
    override val eventQueryLimit: Int
        get() = MAX_EVENTS_COUNT
}
