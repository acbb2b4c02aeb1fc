/*
 * Implements the sending service by handing each event straight to the repository, which stores
 * and uploads it asynchronously, so the call returns without waiting.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.domain.SendEventService

class EventSender(
        private val eventRepository: EventRepository
) : SendEventService {

    override fun sendEvent(event: Event) {
        eventRepository.sendEvent(event)
    }
}
