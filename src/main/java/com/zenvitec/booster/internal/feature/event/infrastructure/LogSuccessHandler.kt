/*
 * Default success handler for the event repository; it logs each processed event at debug level
 * under the repository's tag.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal object LogSuccessHandler : (Event) -> Unit {
    override fun invoke(event: Event) {
        BuzzLog.d(EventRepositoryImpl.TAG, "Event processing Success $event")
    }
}
