package com.zenvitec.booster.internal.feature.bievent.infrastructure

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * BIEventRepositoryImpl is responsible for handling[Event]. There are remote and local data source.
 * Events are stored in local database and responsible for sending to remote server when the conditions are met.
 * Events are interpreted as followings:
 *  1.Sent to remote source once per flush interval while the service is online.
 *  2.Events are held in local database when service is offline or the api call failed. If the number<br></br>
 *    of those exceed flush limit, those events are sent immediately.
 * @property remoteDataSource :RemoteEventDataSource is datasource with the remote server.
 * @property localDataSource :LocalEventDataSource is datasource with the local db.
 */
@BoosterBIScope
internal class BIEventRepositoryImpl @Inject constructor(private val remoteDataSource: RemoteEventDataSource,
                                                         @BIEvent private val localDataSource: LocalEventDataSource) : EventRepository {

    /**
     * Serialized because the insert callbacks in sendEvent call onNext from io threads
     * concurrently.
     */
    private val eventSubject: Subject<Event> = PublishSubject.create<Event>().toSerialized()
    private var subscription: Disposable

    init {
        subscription = subscribeEvents()
    }

    /**
     * Flushes every 30 seconds, or as soon as 30 events arrive. Each flush rereads the whole local
     * table rather than just the buffered events, so rows left from earlier failures are retried.
     * A remote error yields an empty list, so nothing is deleted and the events wait for the next
     * flush. Only the events the remote returns are deleted.
     */
    private fun subscribeEvents(): Disposable {
        return eventSubject
                .observeOn(Schedulers.io())
                .buffer(30000L, TimeUnit.MILLISECONDS, 30)
                .concatMapCompletable {
                    localDataSource.fetchEvents().onErrorReturn { emptyList() }
                            .filter { it.isNotEmpty() }
                            .flatMapSingleElement { remoteDataSource.insertEvents(it).onErrorReturn { emptyList() } }
                            .flatMapCompletable { localDataSource.deleteEvents(it).onErrorComplete() }
                }
                .subscribe({ }, { })
    }

    /**
     * Write event in local db. It will not be affected by flush limit and flush interval
     * @param event events with info
     */
    override fun sendEvent(event: Event) {
        // The subject is fed only after the local insert completes, so the flush this event
        // triggers finds it in the table. Failed inserts never count toward the 30.
        localDataSource.insertEvents(listOf(event))
                .subscribeOn(Schedulers.io())
                .subscribe({ eventSubject.onNext(event) }, {})
    }

    companion object
}
