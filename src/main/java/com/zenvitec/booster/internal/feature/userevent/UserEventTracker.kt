/*
 * Fans user events out to registered listeners and, once init has run, to a BI event sender. Both
 * track overloads turn the enum-keyed value map into a string-keyed map, build a UserEvent and
 * hand it to notifyListeners. notifyListeners calls every listener in the static list, then the
 * injected instance. Until init creates and injects the singleton, events reach listeners only.
 */
package com.zenvitec.booster.internal.feature.userevent

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.booster.internal.di.BuzzBoosterComponent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import javax.inject.Inject

@BoosterBIScope
internal class UserEventTracker {

    @Inject
    internal lateinit var sendBIEvent: SendBIEvent

    private val eventValueMapper = EventValueMapper()

    companion object {
        internal val listeners = mutableListOf<UserEventListener>()

        // Volatile so threads calling track see the instance published inside init's synchronized
        // block.
        @Volatile
        internal var instance: UserEventTracker? = null

        @JvmStatic
        internal fun init(buzzBoosterComponent: BuzzBoosterComponent) {
            synchronized(this) {
                instance = UserEventTracker()
                // Injection fills sendBIEvent, which trackBIEvent depends on.
                buzzBoosterComponent.biComponent().build().inject(instance!!)
            }
        }

        fun track(userEventType: UserEventType, values: Map<UserEventValueKey, Any>? = null) {
            // Each key is replaced by its value string, and a null map stays null rather than
            // becoming empty.
            val stringValues = values?.entries?.associate { it.key.value to it.value }
            val userEvent = UserEvent(
                name = userEventType.value,
                values = stringValues
            )
            notifyListeners(userEvent)
        }

        fun track(name: String, values: Map<UserEventValueKey, Any>? = null) {
            val stringValues = values?.entries?.associate { it.key.value to it.value }
            val userEvent = UserEvent(
                name = name,
                values = stringValues
            )
            notifyListeners(userEvent)
        }

        private fun notifyListeners(userEvent: UserEvent) {
            listeners.forEach { it.onUserEvent(userEvent) }
            // Before init there is no instance, so the BI step is skipped.
            instance?.trackBIEvent(userEvent)
        }
    }

    private fun trackBIEvent(event: UserEvent) {
        // The user id is read from BuzzBooster.user when the event is sent, not when it was
        // tracked, and a null values map is mapped as empty.
        val e = Event(
            userId = BuzzBooster.user?.userId,
            eventName = event.name,
            eventValues = eventValueMapper.eventValuesFrom(event.values ?: emptyMap())
        )
        sendBIEvent(e)
    }
}
