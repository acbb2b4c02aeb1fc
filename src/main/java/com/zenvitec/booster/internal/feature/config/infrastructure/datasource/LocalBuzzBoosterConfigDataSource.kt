/*
 * Caches a config in shared preferences as Gson JSON under one fixed key and reads it back as a
 * Single. The read never ends in an error: whatever is stored, the fetch yields either the parsed
 * config or the default config.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigLocalDto
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper.set
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class LocalBuzzBoosterConfigDataSource(
    private val gson: Gson,
    private val prefs: SharedPreferences
) : BuzzBoosterConfigDataSource {

    companion object {
        private val configKey = "BuzzBoosterConfig"
    }

    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        // The stored string is read as soon as the method is called, not when the Single is
        // subscribed to, so a save made in between is not seen by that Single.
        val json = prefs.getString(configKey, SharedPreferenceHelper.defaultString)!!

        // Parsing is deferred to subscription, and every outcome is reported through onSuccess, so
        // subscribers never get onError.
        return Single.create { emitConfig(json, it) }
    }

    private fun emitConfig(json: String, emitter: SingleEmitter<BuzzBoosterConfig>) {
        try {
            val configLocalDto = gson.fromJson(json, BuzzBoosterConfigLocalDto::class.java)
            // Any exception from parsing or from converting the DTO to the model lands in the
            // catch below.
            emitter.onSuccess(configLocalDto.toModel())
        } catch (ex: Exception) {
            // Stored JSON is missing or unreadable: fall back to the default config
            emitter.onSuccess(BuzzBoosterConfig.default)
        }
    }

    fun saveBuzzBoosterConfig(buzzBoosterConfig: BuzzBoosterConfig) {
        val configLocalDto = BuzzBoosterConfigLocalDto(buzzBoosterConfig)
        val json = gson.toJson(configLocalDto)

        // This overwrites the previous entry, so only the latest config is ever stored.
        prefs.set(configKey, json)
    }
}
