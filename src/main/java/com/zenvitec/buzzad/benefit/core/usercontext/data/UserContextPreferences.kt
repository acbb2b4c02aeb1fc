/*
 * Stores one optional point account in a private SharedPreferences file: save writes provider and
 * point together, load rebuilds them, and clear erases every key in the file.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.data

import android.content.Context
import com.zenvitec.buzzad.benefit.core.usercontext.domain.model.PointInfo
import com.zenvitec.buzzad.benefit.core.usercontext.domain.model.UserContext

/**
 * Keeps the user context in private preferences, so it lasts until the user logs out.
 */
class UserContextPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun load(): UserContext {
        val provider = preferences.getString(KEY_PROVIDER, null)
        // A missing provider means no account and a null pointInfo; if the provider is present but
        // the point key is absent, point reads as 0.
        return UserContext(provider?.let { PointInfo(it, preferences.getLong(KEY_POINT, 0L)) })
    }

    fun savePointInfo(pointInfo: PointInfo) {
        // apply updates memory at once and writes to disk in the background, so a load right after
        // sees the new values.
        preferences.edit().putString(KEY_PROVIDER, pointInfo.provider).putLong(KEY_POINT, pointInfo.point).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val NAME = "com.zenvitec.buzzad.benefit.core.usercontext"
        const val KEY_PROVIDER = "point_provider"
        const val KEY_POINT = "point"
    }
}
