/*
 * Stores each event locally and drains stored events to the remote source from a background stream
 * started at construction. sendEvent writes locally and signals the subject. Each signal, or a
 * ten-second timer, runs one pass that purges expired rows, fetches one stored event, uploads it,
 * and deletes it once the server accepts or permanently rejects it.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@BuzzBoosterScope
class EventRepositoryImpl internal constructor(
    private val remoteDataSource: RemoteEventDataSource,
    private val localDataSource: LocalEventDataSource,
    private val eventProcessorOnNextHandler: (Event) -> Unit = LogSuccessHandler,
    internal val eventProcessorOnErrorHandler: (Throwable) -> Unit = LogFailureHandler,
) : EventRepository {

    /**
     * Serialized because sendEvent calls onNext from whichever io thread finishes a local insert,
     * and those calls can overlap.
     */
    private val subject = PublishSubject.create<Unit>().toSerialized()
    private var disposable: Disposable? = null

    init {
        disposable = subscribeEvents()
    }

    private fun subscribeEvents(): Disposable =
        subject.observeOn(Schedulers.io())
            // emit a batch per signal, or an empty batch every 10 seconds
            .buffer(10000L, TimeUnit.MILLISECONDS, 1)
            .flatMapSingle {
                // delete expired events and keep processing
                localDataSource.deleteExpired().toSingle { it }
            }
            .concatMapMaybe {
                // concatMapMaybe runs passes one after another; when no event is stored, the Maybe
                // completes empty and that pass emits nothing.
                localDataSource.fetchEvent()
            }
            .flatMapSingle {
                remoteDataSource.insertEvent(it)
            }
            .flatMapSingle { response ->
                when (response) {
                    is RemoteEventResponse.Success -> {
                        // Accepted: the stored copy is removed and the event goes on to the
                        // success handler.
                        localDataSource.deleteEvents(listOf(response.event)).toSingle { response.event }
                    }
                    is RemoteEventResponse.DoNotRetry -> {
                        // Permanent rejection: the stored copy is deleted first so it is not
                        // fetched again, then an error is raised for doOnError to report.
                        localDataSource.deleteEvents(listOf(response.event))
                            .andThen(Single.error(
                                Exception("Rejected by server: ${response.event}")
                            ))
                    }
                    is RemoteEventResponse.Failure -> {
                        // Transient failure: the stored event is left in place, the error goes to
                        // doOnError, and retry then resubscribes.
                        throw response.throwable
                    }
                }
            }
            .doOnError {
                // Errors are reported here; the stream then resubscribes so later signals from
                // sendEvent are still processed.
                eventProcessorOnErrorHandler(it)
            }
            .retry()
            .share()
            .subscribe(eventProcessorOnNextHandler, eventProcessorOnErrorHandler)

    override fun sendEvent(event: Event) {
        localDataSource.insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Each signal becomes a one-element buffer, so a pass starts at once instead
                    // of waiting for the timer.
                    subject.onNext(Unit)
                },
                {
                    // Local insert failed: the event is uploaded once directly, with no stored
                    // copy to retry from, and failures reach ErrorReporter.
                    remoteDataSource.insertEvent(event)
                        .subscribeOn(Schedulers.io())
                        .map(ResponseToEventMapper)
                        .subscribe(eventProcessorOnNextHandler, ErrorReporter(this))
                }
            )
    }

    companion object {
        internal val TAG = EventRepositoryImpl::class.java.simpleName
    }
}
