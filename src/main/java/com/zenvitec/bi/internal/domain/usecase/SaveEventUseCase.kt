/*
 * Turns saving an event into a callable use case that hands the event straight to
 * EventsRepository.saveEvent.
 */
package com.zenvitec.bi.internal.domain.usecase

import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.domain.repository.EventsRepository

class SaveEventUseCase(private val eventsRepository: EventsRepository) {
  operator fun invoke(event: Event) {
    eventsRepository.saveEvent(event)
  }
}
