/*
 * Persists a BuzzBoosterUser in SharedPreferences as two entries, its JSON form and its user id,
 * and reads it back through a single property.
 */
package com.zenvitec.booster.internal.feature.user.domain

import android.content.SharedPreferences
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper

class LocalUserDataSource constructor(
    private val sharedPreferences: SharedPreferences
) {
    var user: BuzzBoosterUser
        get() {
            // Any exception from reading or parsing the JSON entry sends the read to the id-only
            // fallback below.
            return try {
                val userString = sharedPreferences.getString(KEY_USER, SharedPreferenceHelper.defaultString)
                BuzzBoosterUser.fromJSONString(userString!!)
            } catch (e: Exception) {
                // Falls back to a user built from the stored user id only
                val userId = sharedPreferences.getString(KEY_USER_ID, SharedPreferenceHelper.defaultString)
                BuzzBoosterUser.Builder().setUserId(userId!!).build()
            }
        }
        set(user) {
            // The id is stored apart from the JSON so the getter's fallback still has an id when
            // the JSON entry cannot be parsed.
            with(SharedPreferenceHelper) { sharedPreferences.set(KEY_USER_ID, user.userId) }
            with(SharedPreferenceHelper) { sharedPreferences.set(KEY_USER, user.toJSONString()) }
        }

    companion object {
        private const val KEY_USER_ID = "booster_user_id"
        private const val KEY_USER = "buzz_booster_user"

    }
}
