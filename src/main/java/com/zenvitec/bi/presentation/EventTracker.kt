/*
 * Public tracking entry point that hands each event straight to SaveEventUseCase.
 */
package com.zenvitec.bi.presentation

import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.domain.usecase.SaveEventUseCase

class EventTracker(private val saveEventUseCase: SaveEventUseCase) {
    fun track(event: Event) = saveEventUseCase(event)
}
