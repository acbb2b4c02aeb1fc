/*
 * Keeps one Config per unit id in SharedPreferences as JSON, with the unit id as the preference
 * key; every read parses the stored string again and falls back to an empty Config.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences
import com.zenvitec.lib.config.domain.model.Config
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.HashMap

class ConfigLocalDataSource(
    private val preferences: SharedPreferences,
) : ConfigDataSource {

    override fun getValue(unitId: String, key: String): String? {
        val config = loadConfig(unitId)
        return config.getValue(key)
    }

    override fun updateConfig(unitId: String, config: Config) {
        val json = Gson().toJson(config)
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString(unitId, json).apply()
    }

    /**
     * Loading happens only on subscription, on the subscribing thread.
     */
    override fun getAllConfig(unitId: String): Single<Config> = Single.create { emitter ->
        val config = loadConfig(unitId)
        emitter.onSuccess(config)
    }

    /**
     * A missing key and text that Gson rejects with a JsonParseException both yield an empty
     * Config, so callers never get null here.
     */
    private fun loadConfig(unitId: String): Config {
        val configString = preferences.getString(unitId, null)
        val listType = object : TypeToken<Config>() {}.type
        return configString?.let {
            try {
                Gson().fromJson(it, listType)
            } catch (e: JsonParseException) {
                Config(HashMap())
            }
        } ?: Config(HashMap())
    }
}
