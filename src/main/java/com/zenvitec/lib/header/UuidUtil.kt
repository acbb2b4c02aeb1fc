/*
 * getUuid reads the stored value first, and creates and saves a new one only when none exists.
 */
package com.zenvitec.lib.header

import android.content.Context
import java.util.UUID

/**
 * The install's own identifier sent with the SDKs' requests: made once at random and kept in the
 * app's private preferences, so it stays the same until the app's data is cleared.
 */
object UuidUtil {
    private const val PREFERENCES_NAME = "com.zenvitec.lib.header.UuidUtil"
    private const val KEY_UUID = "uuid"

    /**
     * Synchronized so that two threads calling at first use cannot each create and save a
     * different UUID.
     */
    @JvmStatic
    @Synchronized
    fun getUuid(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        preferences.getString(KEY_UUID, null)?.let { return it }
        val uuid = UUID.randomUUID().toString()
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // next call already finds it.
        preferences.edit().putString(KEY_UUID, uuid).apply()
        return uuid
    }
}
