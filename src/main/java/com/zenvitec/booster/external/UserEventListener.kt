/*
 * Single-method callback that takes one UserEvent per onUserEvent call; as a fun interface, a
 * Kotlin lambda can implement it.
 */
package com.zenvitec.booster.external

/**
 * Receives the events the SDK records for the user.
 */
fun interface UserEventListener {
    fun onUserEvent(userEvent: UserEvent)
}
