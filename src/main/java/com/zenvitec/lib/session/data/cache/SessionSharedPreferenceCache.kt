/*
 * Stores the three fields of a session under fixed keys in one SharedPreferences and rebuilds the
 * session from them on load. save and clear go through apply, so they return before the write
 * reaches disk, while later reads already see the change.
 */
package com.zenvitec.lib.session.data.cache

import android.content.SharedPreferences
import com.zenvitec.lib.session.domain.model.Session

/**
 * Keeps the one current session in the app's preferences, so it outlives the process.
 */
class SessionSharedPreferenceCache(private val preferences: SharedPreferences) {

    fun save(session: Session) {
        preferences.edit()
            .putString(KEY_USER_ID, session.userId)
            .putString(KEY_SESSION_KEY, session.sessionKey)
            .putLong(KEY_DEVICE_ID, session.deviceId)
            .apply()
    }

    /**
     * A session needs both the user ID and the session key. If either is missing, load returns
     * null. A missing device ID reads as 0.
     */
    fun load(): Session? {
        val userId = preferences.getString(KEY_USER_ID, null) ?: return null
        val sessionKey = preferences.getString(KEY_SESSION_KEY, null) ?: return null
        return Session(userId, sessionKey, preferences.getLong(KEY_DEVICE_ID, 0L))
    }

    fun clear() {
        preferences.edit()
            .remove(KEY_USER_ID)
            .remove(KEY_SESSION_KEY)
            .remove(KEY_DEVICE_ID)
            .apply()
    }

    companion object {
        private const val KEY_USER_ID = "com.zenvitec.lib.session.USER_ID"
        private const val KEY_SESSION_KEY = "com.zenvitec.lib.session.SESSION_KEY"
        private const val KEY_DEVICE_ID = "com.zenvitec.lib.session.DEVICE_ID"
    }
}
