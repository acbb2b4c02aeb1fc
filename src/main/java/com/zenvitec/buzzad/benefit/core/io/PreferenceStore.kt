/*
 * Keeps each value as a JSON string in SharedPreferences.
 */
package com.zenvitec.buzzad.benefit.core.io

import android.content.Context
import com.google.gson.Gson

/**
 * [DataStore] over one private SharedPreferences file; each value is kept as its Gson JSON text.
 */
class PreferenceStore(context: Context, name: String) : DataStore {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun <T> get(key: String, type: Class<T>): T? {
        // A missing key reads as null.
        val json = preferences.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            // JSON that no longer fits the class also reads as null instead of throwing.
            null
        }
    }

    override fun set(key: String, value: Any?): Boolean {
        // Writing null deletes the key and reports success.
        if (value == null) {
            delete(key)
            return true
        }
        // commit writes synchronously and returns whether the write succeeded, while delete uses
        // apply, which returns at once and writes in the background.
        return preferences.edit().putString(key, gson.toJson(value)).commit()
    }

    override fun delete(key: String) {
        preferences.edit().remove(key).apply()
    }
}
