/*
 * Builds and sends one custom event when the config fetch emits; BuzzBooster.sendEvent subscribes
 * an instance with the event name and values. The user id is read at send time, so a logout in
 * between gives a null id.
 */
package com.zenvitec.booster.external

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal class ConfigEventSender constructor(
    private val eventName: String,
    private val booster: BuzzBooster,
    private val eventValues: Map<String, Any>
) : (BuzzBoosterConfig) -> Unit {
    override fun invoke(buzzBoosterConfig: BuzzBoosterConfig) {
        val event = Event(
            userId = BuzzBooster.user?.userId,
            eventName = eventName,
            eventValues = booster.eventValueMapper.eventValuesFrom(eventValues)
        )
        booster.sendEvent.invoke(event)
        BuzzLog.d("BuzzBooster", "sendEvent: $event")
    }
}
