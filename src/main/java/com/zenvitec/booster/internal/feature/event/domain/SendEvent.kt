/*
 * Passes each event straight to the SendEventService, adding no other processing.
 */
package com.zenvitec.booster.internal.feature.event.domain

internal class SendEvent(
    private val sendEventService: SendEventService
) {
    operator fun invoke(event: Event) {
        sendEventService.sendEvent(event)
    }
}
