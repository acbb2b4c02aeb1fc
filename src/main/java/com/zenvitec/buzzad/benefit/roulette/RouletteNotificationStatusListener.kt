/*
 * A single-method callback interface that reports the outcome of a notification switch in one
 * call.
 */
package com.zenvitec.buzzad.benefit.roulette

/**
 * Result of switching roulette notifications: the status now in force, a result code and its reason.
 */
interface RouletteNotificationStatusListener {
    fun onStatus(isEnabled: Boolean, resultCode: Int, reason: String)
}
