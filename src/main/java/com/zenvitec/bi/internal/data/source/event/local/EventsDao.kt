/*
 * Declares the Room queries over the events table: a batch insert, a delete by ids, and reads,
 * counts and trimming split at a created_at cutoff.
 */
package com.zenvitec.bi.internal.data.source.event.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvitec.bi.internal.data.model.event.EventEntity

/**
 * Events newer than a timestamp are fresh, older ones stale; both are read oldest first.
 */
@Dao
internal interface EventsDao {
    @Insert
    suspend fun insertEvent(events: List<EventEntity>)

    @Query("DELETE FROM events WHERE id IN (:ids)")
    suspend fun deleteEvents(ids: List<Long>)

    /**
     * Deletes at most limit stale rows, oldest first. For example, a cutoff of 100 with rows at
     * 40, 60 and 90 and a limit of 2 removes 40 and 60.
     */
    @Query("DELETE FROM events WHERE id IN (SELECT id FROM events WHERE created_at < :timestamp ORDER BY created_at LIMIT :limit)")
    suspend fun deleteStaleEvents(timestamp: Long, limit: Int)

    /**
     * A row created exactly at timestamp counts as fresh here and is never treated as stale.
     */
    @Query("SELECT * FROM events WHERE created_at >= :timestamp ORDER BY created_at LIMIT :limit")
    suspend fun getEvents(timestamp: Long, limit: Int): List<EventEntity>

    @Query("SELECT COUNT(*) FROM events WHERE created_at >= :timestamp")
    suspend fun getEventsCount(timestamp: Long): Int

    @Query("SELECT COUNT(*) FROM events WHERE created_at < :timestamp")
    suspend fun getStaleEventsCount(timestamp: Long): Int
}
