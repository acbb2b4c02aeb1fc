/*
 * Functional interface, so a lambda such as { false } can implement it.
 */
package com.zenvitec.bi

/**
 * Says whether events may not be sent now; blocked events stay queued.
 */
fun interface NetworkBlocker {
    fun isBlocked(): Boolean
}
