/*
 * Type-dispatching read and write helpers over SharedPreferences, plus a lookup of a named private
 * preferences file. Only String, Int, Boolean, Float and Long are handled; any other type throws
 * UnsupportedOperationException.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

internal object PreferenceHelper {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    @JvmStatic
    inline fun <reified T: Any> getValue(preferences: SharedPreferences, key: String, defaultValue: T): T = when (T::class) {
        String::class -> preferences.getString(key, defaultValue as String)
        Int::class -> preferences.getInt(key, defaultValue as Int)
        Boolean::class -> preferences.getBoolean(key, defaultValue as Boolean)
        Float::class -> preferences.getFloat(key, defaultValue as Float)
        Long::class -> preferences.getLong(key, defaultValue as Long)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T

    @JvmStatic
    fun setValue(preferences: SharedPreferences, key: String, value: Any) {
        // Dispatch is on the runtime type of value, so a boxed Int from Java still reaches putInt.
        // Each branch writes the one key inside the core-ktx edit block, which ends the edit with
        // a synchronous commit.
        when (value) {
            is String -> preferences.edit(commit = true) {
                putString(key, value)
                apply()
            }
            is Int -> preferences.edit(commit = true) {
                putInt(key, value)
                apply()
            }
            is Boolean -> preferences.edit(commit = true) {
                putBoolean(key, value)
                apply()
            }
            is Float -> preferences.edit(commit = true) {
                putFloat(key, value)
                apply()
            }
            is Long -> preferences.edit(commit = true) {
                putLong(key, value)
                apply()
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    @JvmStatic
    fun getPrefs(context: Context, name: String): SharedPreferences {
        // MODE_PRIVATE limits the file to this app; the same name returns the same underlying
        // preferences.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
