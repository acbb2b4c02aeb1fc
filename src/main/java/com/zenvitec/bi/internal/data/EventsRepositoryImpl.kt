/*
 * Stores analytics events locally and uploads them in batches, deleting each batch once the server
 * returns a non-empty reply. saveEvent maps and stores an event, then emits a signal into a shared
 * flow. The processor started in init counts these signals and uploads once more than 200 have
 * built up, while a separate loop uploads every ten minutes. All uploads pass through one mutex,
 * so the startup, timer and count-triggered passes never overlap. A blocked network skips the
 * pass.
 */
package com.zenvitec.bi.internal.data

import com.zenvitec.bi.NetworkBlocker
import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.data.model.mapper.EventDtoMapper
import com.zenvitec.bi.internal.data.model.mapper.EventEntityMapper
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.domain.repository.EventsRepository
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.Executors
import kotlin.math.ceil

internal class EventsRepositoryImpl(
    private val appId: String,
    private val localDataSource: EventsLocalDataSource,
    private val remoteDataSource: EventsRemoteDataSource,
    private val entityMapper: EventEntityMapper,
    private val dtoMapper: EventDtoMapper,
    private val networkBlocker: NetworkBlocker,
) : EventsRepository {

    enum class EventType {
        SaveEvent
    }

    /**
     * Has no replay or buffer: emit waits for the collector, and signals emitted before the
     * collector subscribes are dropped, though their events are already stored.
     */
    private val eventsFlow = MutableSharedFlow<EventType>()
    private val scope =
        CoroutineScope(Executors.newFixedThreadPool(CORE_THREAD_POOL_COUNT).asCoroutineDispatcher())

    private val sendMutex = Mutex()

    /**
     * Errors from a pass are logged and swallowed, so the timer loop and the collector keep
     * running.
     */
    private suspend fun trySendEventsToServer() {
        try {
            sendMutex.withLock { sendEventsToServer() }
        } catch (e: Exception) {
            BuzzLog.e(TAG, "sendEventsToServer error: $e")
        }
    }

    /**
     * Runs one pass at once, starts the periodic loop, then collects signals. collect never
     * returns, so this call stays suspended for the repository's lifetime.
     */
    private suspend fun subscribeEventProcessor(delayTimeMillis: Long) {
        trySendEventsToServer()
        scope.launch {
            while (true) {
                delay(delayTimeMillis)
                trySendEventsToServer()
                eventTypes.clear()
            }
        }
        eventsFlow.collect(object : FlowCollector<EventType> {
            override suspend fun emit(value: EventType) {
                eventTypes.add(value)
                // Fires on the 201st signal since the last clear. Either trigger clears the list.
                if (eventTypes.size > EVENT_TYPE_SIZE_FOR_SENDING) {
                    trySendEventsToServer()
                    eventTypes.clear()
                }
            }
        })
    }

    private suspend fun sendEventsToServer() {
        if (networkBlocker.isBlocked()) {
            return
        }
        // Delete stale events
        deleteStaleEvent(localDataSource.getStaleEventsCount())

        val eventsCount = localDataSource.getEventsCount()
        if (eventsCount <= 0) {
            return
        }
        // Number of batches. For example, 250 events with a limit of 100 gives ceil(2.5) = 3
        // getEvents calls.
        val times =
            ceil(eventsCount.toDouble() / localDataSource.eventQueryLimit)

        repeat(times.toInt()) {
            val events = localDataSource.getEvents()

            val eventDtos = events.mapNotNull {
                dtoMapper.transform(it)
            }
            val saveEventResponse = remoteDataSource.saveEvents(appId, eventDtos)
            // An empty response leaves the batch stored, to be sent again on a later pass.
            if (saveEventResponse.isNotEmpty()) {
                localDataSource.deleteEvents(events)
            }
        }
    }

    /**
     * Integer ceiling of count over limit. For example, 250 stale events with a limit of 100 gives
     * 2 full calls plus 1 for the remainder, 3 in all; a count of 0 gives no calls.
     */
    suspend fun deleteStaleEvent(staleEventsCount: Int) {
        val deleteTimes = staleEventsCount / localDataSource.eventQueryLimit
        val times =
            (if (staleEventsCount % localDataSource.eventQueryLimit != 0) deleteTimes + 1 else deleteTimes)
        repeat(times) {
            localDataSource.deleteStaleEvents()
        }
    }

    private fun getProcessDelayMillis() = DEFAULT_DELAY_MILLIS

    override fun saveEvent(event: Event) {
        scope.launch {
            // A null mapping stores nothing, but the signal is still emitted and counts toward the
            // threshold.
            entityMapper.transform(event)?.also {
                localDataSource.saveEvents(listOf(it))
            }
            eventsFlow.emit(EventType.SaveEvent)
        }
    }


    init {
        // Send errors are logged inside the processor, so the collector keeps running; any other
        // exception ends it.
        scope.launch {
            try {
                subscribeEventProcessor(getProcessDelayMillis())
            } catch (e: Exception) {
                BuzzLog.e(TAG, "subscribeEventProcessor error: $e")
            }
        }
    }

    /**
     * Signals counted since the last upload, cleared after each timer or threshold pass.
     */
    private val eventTypes: MutableList<EventType> = mutableListOf()

    companion object {
        private const val TAG = "EventsRepositoryImpl"
        private const val EVENT_TYPE_SIZE_FOR_SENDING = 200
        // If stacked events exceed {@link EVENT_TYPE_SIZE_FOR_SENDING}, send to server immediately

        private const val DEFAULT_DELAY_MILLIS = 10 * 60 * 1000L // 10 min
        // With one thread, the save, timer and collector coroutines take turns rather than running
        // in parallel.
        private const val CORE_THREAD_POOL_COUNT = 1
    }
}
