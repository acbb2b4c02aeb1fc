/*
 * Forwards a failed event send first to crash reporting at error level, then to the repository's
 * own error handler.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel

internal class ErrorReporter(private val repository: EventRepositoryImpl) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        SentryLight.captureEvent(throwable, SentryEventLevel.ERROR)
        repository.eventProcessorOnErrorHandler(throwable)
    }
}
