/*
 * One-method contract; implementations take each Event through sendEvent, which returns nothing.
 */
package com.zenvitec.booster.internal.feature.event.domain

/**
 * Stores events and delivers them to the server.
 */
interface EventRepository {
    fun sendEvent(event: Event)
}
