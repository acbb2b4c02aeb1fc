/*
 * Declares the remote send of an app's event DTOs, which returns only the events accepted.
 */
package com.zenvitec.bi.internal.data.source.event

import com.zenvitec.bi.internal.data.model.event.EventDto

internal interface EventsRemoteDataSource {
    /** The events the server took, or none when it did not. */
    suspend fun saveEvents(appId: String, events: Collection<EventDto>): Collection<EventDto>
}
