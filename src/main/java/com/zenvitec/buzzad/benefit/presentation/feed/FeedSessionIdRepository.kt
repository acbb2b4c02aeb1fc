/*
 * Stores one feed session id string in a named preferences file obtained through PreferenceHelper,
 * overwriting it on each set.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.buzzad.benefit.presentation.PreferenceHelper

internal class FeedSessionIdRepository(context: Context) {
    companion object {
        private const val PREF_NAME = "feed_session"
        private const val KEY_FEED_SESSION_ID = "feed_session_id"
    }

    private val prefs: SharedPreferences
    fun setFeedSessionId(feedSessionId: String) {
        PreferenceHelper.setValue(prefs, KEY_FEED_SESSION_ID, feedSessionId)
    }

    fun getFeedSessionId(): String {
        // Returns an empty string when no id has been stored, because the default is returned for
        // a missing key.
        return prefs.getString(KEY_FEED_SESSION_ID, "") as String
    }

    init {
        prefs = PreferenceHelper.getPrefs(context, PREF_NAME)
    }
}
