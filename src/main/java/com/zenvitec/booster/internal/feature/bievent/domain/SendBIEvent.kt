package com.zenvitec.booster.internal.feature.bievent.domain

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import javax.inject.Inject

/**
 * SendBIEvent passes BIEvents to the BI event repository.
 */
internal class SendBIEvent @Inject constructor(@BIEvent private val eventRepository: EventRepository) {
    /**
     * Send BIEvent through the repository
     * @param event (Event) model to send
     */
    operator fun invoke(event: Event) = eventRepository.sendEvent(event)
}
