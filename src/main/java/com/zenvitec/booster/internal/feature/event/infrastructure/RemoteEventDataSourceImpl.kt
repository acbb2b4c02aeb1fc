package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import com.zenvitec.booster.internal.library.network.di.BuzzUUID
import io.reactivex.Single
import retrofit2.HttpException

class RemoteEventDataSourceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
    @BuzzUUID private val buzzUuid: String
    ) : RemoteEventDataSource {
    override fun insertEvent(event: Event): Single<RemoteEventResponse> {
        return buzzBoosterApi
            .sendEvent(buzzUuid, event.toBody(), appKey)
            .toSingle<RemoteEventResponse> { RemoteEventResponse.Success(event) }
            .onErrorReturn { error ->
                // Client errors (4xx) will not succeed on retry
                when {
                    // Only HTTP 4xx maps to DoNotRetry; 5xx, network and other errors become
                    // Failure, so this Single never errors.
                    error is HttpException && error.code() in 400..499 -> {
                        RemoteEventResponse.DoNotRetry(event)
                    }
                    else -> {
                        RemoteEventResponse.Failure(error)
                    }
                }
            }
    }

    /**
     * Unlike insertEvent, errors are not mapped here and reach the subscriber; on success the same
     * list is returned.
     */
    override fun insertEvents(events: List<Event>): Single<List<Event>> {
        return buzzBoosterApi
            .sendEvents(buzzUuid, events.toBody(), appKey)
            .toSingle { events }
    }
}
