/*
 * Stores an authorization token in private SharedPreferences named by appKey and reads it back as
 * an HTTP Authorization value, adding the "Bearer " prefix only when a token is stored.
 */
package com.zenvitec.booster.internal.library.network.authorization

import android.content.Context
import com.zenvitec.booster.internal.library.network.di.AppKey

class AuthorizationTokenManager(
    val context: Context,
    @AppKey val appKey: String
) {
    companion object {
        private const val KEY_AUTHORIZATION_TOKEN = "com.zenvitec.booster.AUTHORIZATION_TOKEN"
    }

    val authorization: String
        get() {
            val token = context.getSharedPreferences(appKey, Context.MODE_PRIVATE)
                .getString(KEY_AUTHORIZATION_TOKEN, "") ?: ""

            // A missing or empty token gives an empty result instead of a bare prefix; a stored
            // "abc" gives "Bearer abc".
            return when (token.length) {
                0 -> ""
                else -> "Bearer $token"
            }
        }

    fun setAuthorization(token: String) {
        // apply() writes to disk in the background, but the in-memory preferences update at once,
        // so the next read of authorization already sees the new token.
        context.getSharedPreferences(appKey, Context.MODE_PRIVATE).edit()
            .putString(KEY_AUTHORIZATION_TOKEN, token)
            .apply()
    }
}
