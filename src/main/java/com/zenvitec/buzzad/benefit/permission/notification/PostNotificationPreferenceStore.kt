/*
 * Persists one boolean in SharedPreferences recording that the notification permission was
 * requested; it reads false until set and is never cleared here.
 */
package com.zenvitec.buzzad.benefit.permission.notification

import android.content.SharedPreferences

/**
 * Preference Store
 * POST_NOTIFICATION 권한을 요청한적이 있는지 조회
 */
internal class PostNotificationPreferenceStore(
    private val sharedPreferences: SharedPreferences,
) {
    fun getIsRequested(): Boolean =
        sharedPreferences.getBoolean(KEY_POST_NOTIFICATION_REQUESTED, false)

    fun setIsRequested() {
        // apply() writes the change to disk asynchronously.
        sharedPreferences.edit().putBoolean(KEY_POST_NOTIFICATION_REQUESTED, true).apply()
    }

    companion object {
        private const val KEY_POST_NOTIFICATION_REQUESTED = "post_notification_requested"
    }
}
