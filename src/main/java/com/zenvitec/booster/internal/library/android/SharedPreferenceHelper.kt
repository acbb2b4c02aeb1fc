/*
 * Wraps SharedPreferences with typed read and write extensions. getPrefs opens a private
 * preferences file by name, get chooses the typed getter from its reified type argument, and set
 * chooses the typed putter from the runtime type of the value. Reads fall back to the caller's
 * default, or to the shared default fields when that default is null or of another type. Any type
 * besides String, Int, Boolean, Float and Long throws UnsupportedOperationException in both
 * directions.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.SharedPreferences

/**
 * That helper make easier to handle `SharedPreferences`
 */
object SharedPreferenceHelper {

    /**
     * Fallbacks for get; the numeric ones are -1, so a stored -1 reads the same as a missing key.
     */
    val defaultString = ""
    val defaultBoolean = false
    val defaultFloat = -1.0f
    val defaultInteger = -1
    val defaultLong = -1L

    fun getPrefs(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    inline fun <reified T> SharedPreferences.get(
        key: String,
        default: T? = null
    ): T {
        // T is reified so its class can be matched at runtime; the as? cast swaps a mistyped
        // default for the field, e.g. get<Int>("k", "5") yields the stored int or -1.
        return when (T::class) {
            String::class -> getString(key, default as? String ?: defaultString)
            Int::class -> getInt(key, default as? Int ?: defaultInteger)
            Boolean::class -> getBoolean(key, default as? Boolean ?: defaultBoolean)
            Float::class -> getFloat(key, default as? Float ?: defaultFloat)
            Long::class -> getLong(key, default as? Long ?: defaultLong)
            else -> throw UnsupportedOperationException("Not yet implemented")
        } as T
    }

    fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String? -> {
                edit().apply {
                    putString(key, value)
                    apply()
                    commit()
                }
            }
            is Int -> {
                edit().apply {
                    putInt(key, value)
                    apply()
                    commit()
                }
            }
            is Boolean -> {
                edit().apply {
                    putBoolean(key, value)
                    apply()
                    commit()
                }
            }
            is Float -> {
                edit().apply {
                    putFloat(key, value)
                    apply()
                    commit()
                }
            }
            is Long -> {
                edit().apply {
                    putLong(key, value)
                    apply()
                    commit()
                }
            }
            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }

}
