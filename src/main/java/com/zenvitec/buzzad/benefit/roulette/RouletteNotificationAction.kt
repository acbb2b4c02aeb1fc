/*
 * A single-method callback interface that receives an Activity so the handler can act from it.
 */
package com.zenvitec.buzzad.benefit.roulette

import android.app.Activity

/**
 * What the app does when the user taps a roulette notification; returns true when it handled the tap.
 */
interface RouletteNotificationAction {
    fun onNotificationClick(activity: Activity): Boolean
}
