/*
 * Remembers the calendar day on which in-app messages were skipped, stored as a yyyy-MM-dd string
 * in shared preferences; skipToday writes today's string and isNeedToSkip compares it with today.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.content.SharedPreferences

import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper

import java.text.SimpleDateFormat
import java.util.Date

class SkipInAppMessageService(private val preferences: SharedPreferences) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    // Day (yyyy-MM-dd) on which in-app messages were last skipped
    private val latestSkipDay: String
        get() = with(SharedPreferenceHelper) { preferences.get<String>(
            KEY_LATEST_IN_APP_MESSAGE_SKIP_DAY,
        ) }

    /**
     * The check compares day strings, so after skipToday it stays true until the formatted day
     * changes at local midnight.
     */
    fun isNeedToSkip(): Boolean {
        val today = dateFormat.format(Date())
        return this.latestSkipDay == today
    }

    fun skipToday() {
        with(SharedPreferenceHelper) { preferences.set(
            KEY_LATEST_IN_APP_MESSAGE_SKIP_DAY,
            dateFormat.format(Date()),
        ) }
    }

    companion object {
        private const val KEY_LATEST_IN_APP_MESSAGE_SKIP_DAY = "booster_latest_in_app_message_skip_day"
    }
}
