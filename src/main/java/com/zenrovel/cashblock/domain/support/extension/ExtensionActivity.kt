/*
 * Starts activities with an optional enter/exit animation pair and reads typed intent extras,
 * returning null when the activity has no intent or the intent has no extras bundle.
 */
package com.zenrovel.cashblock.domain.support.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

fun Activity.launch(intent: Intent, transition: Pair<Int, Int>? = null, finish: Boolean = false, options: Bundle? = null) {
    this.startActivity(intent, options)
    if (transition != null) {
        this.overridePendingTransition(transition.first, transition.second)
    }
    else {
        // When no pair is given, both resource ids are 0, which turns off the transition animation
        // instead of keeping the default one.
        this.overridePendingTransition(0, 0)
    }
    if (finish) {
        this.finish()
    }
}

fun Activity.launchFortResult(intent: Intent, requestCode: Int, transition: Pair<Int, Int>? = null, options: Bundle? = null) {
    this.startActivityForResult(intent, requestCode, options)
    if (transition != null) {
        this.overridePendingTransition(transition.first, transition.second)
    }
    else {
        this.overridePendingTransition(0, 0)
    }
}

fun <T : Parcelable> Activity.extraParcel(key: String): T? {
    return this.intent?.extras?.getParcelable(key)
}

fun <T : Parcelable> Intent.extraParcel(key: String): T? = this.extras?.getParcelable(key)

fun <T : Parcelable> Bundle.extraParcel(key: String): T? = this.getParcelable(key)

/**
 * Bundle getters return false, 0 or 0L for a missing key, so these primitive readers return null
 * only when extras are absent, never for a missing key.
 */
fun Activity.extraBoolean(key: String): Boolean? = this.intent?.extras?.getBoolean(key)

fun Activity.extraFloat(key: String): Float? = this.intent?.extras?.getFloat(key)

fun Activity.extraInt(key: String): Int? = this.intent?.extras?.getInt(key)

fun Activity.extraLong(key: String): Long? = this.intent?.extras?.getLong(key)

fun Activity.extraString(key: String): String? = this.intent?.extras?.getString(key)

/**
 * Can be called on a nullable reference, and a null activity counts as not alive.
 */
fun Activity?.isAlive(): Boolean {
    if (this == null) return false
    return !isFinishing
}
