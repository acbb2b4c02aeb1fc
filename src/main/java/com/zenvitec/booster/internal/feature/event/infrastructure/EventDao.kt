/*
 * Room DAO for the events table; every call returns an RxJava source. It offers batched inserts, a
 * row count, oldest-first reads, and deletes either by id or by a creation-time cutoff. fetchEvent
 * compares fetched_at with the current time in epoch milliseconds.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface EventDao {
    /**
     * An event stored again under its id replaces the stored row (used to mark it fetched).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(events: List<EventLocalDto>): Completable

    @Query("SELECT COUNT(*) FROM events")
    fun fetchEventCount(): Single<Int>

    /**
     * Returns rows oldest first by created_at; limit caps the batch, so a limit of 50 returns at
     * most 50 rows.
     */
    @Query("SELECT * FROM events ORDER BY created_at ASC LIMIT :limit")
    fun fetchEvents(limit: Int): Single<List<EventLocalDto>>

    /**
     * The oldest event not handed out in the last minute, so one being sent is not sent twice.
     */
    @Query("SELECT * FROM events WHERE fetched_at < strftime('%s','now') * 1000 - 60000 ORDER BY created_at ASC LIMIT 1")
    fun fetchEvent(): Maybe<EventLocalDto>

    @Query("DELETE FROM events WHERE id IN (:ids)")
    fun deleteEvents(ids: List<String>): Completable

    /**
     * The comparison is strict, so rows created exactly at until are kept.
     */
    @Query("DELETE FROM events WHERE created_at < :until")
    fun deleteUntil(until: Long): Completable
}
