/*
 * Stores events in the local database through the DAO, converting between domain events and local
 * DTOs. Batch reads are capped at MAX_EVENTS_COUNT, single fetches are stamped with a fetch time
 * and written back, and rows older than one day can be purged.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class LocalEventDataSource(private val eventDatabase: EventDatabase) {
    companion object {
        /**
         * 1000 * 60 * 60 * 24 = 86,400,000, which fits in an Int.
         */
        const val EXPIRED_TIME_MILLISECONDS = 1000 * 60 * 60 * 24 // 1 day
        const val MAX_EVENTS_COUNT = 300
    }

    /**
     * The getter asks the database for the DAO on every access instead of caching it.
     */
    private val eventDao: EventDao
        get() = eventDatabase.eventDao()

    fun insertEvents(events: Collection<Event>): Completable {
        return eventDao.insertEvent(events.map { it.toLocalDto() })
    }

    fun fetchEventCount(): Single<Int> {
        return eventDao.fetchEventCount()
    }

    fun fetchEvents(): Single<List<Event>> {
        return eventDao.fetchEvents(MAX_EVENTS_COUNT)
            .flatMap {
                // Converts each stored DTO to a model; an empty result gives an empty list.
                Flowable.fromIterable(it)
                    .map { eventLocalDto -> eventLocalDto.toModel() }
                    .toList()
            }
    }

    fun deleteEvents(events: Collection<Event>): Completable {
        return eventDao.deleteEvents(events.map { it.id })
    }

    // Marks the fetched event with the current time before handing it out.
    fun fetchEvent(): Maybe<Event> {
        return eventDao.fetchEvent()
            .flatMap {
                // The emitted value is the original DTO, not the stamped copy, so the returned
                // event keeps its earlier fetchedAt.
                eventDao.insertEvent(listOf(it.copy(fetchedAt = System.currentTimeMillis())))
                    .andThen(Maybe.just(it))
            }.map { it.toModel() }
    }

    fun deleteExpired(): Completable {
        // For example, now = 200,000,000 gives from = 113,600,000 as the cutoff passed to
        // deleteUntil.
        val from = System.currentTimeMillis() - EXPIRED_TIME_MILLISECONDS
        return eventDao.deleteUntil(from)
    }
}
