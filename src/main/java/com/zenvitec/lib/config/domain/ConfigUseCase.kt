/*
 * Reads typed config values from the repository, falling back to the caller's default when the key
 * has no value, and forwards update and fetch calls to the repository.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

class ConfigUseCase(private val repository: ConfigRepository) {

    fun getString(unitId: String, key: String, defaultValue: String): String {
        return repository.getConfig(unitId, key) ?: defaultValue
    }

    fun getLong(unitId: String, key: String, def: Long): Long {
        return try {
            // A missing value gives def; a value that is not a number, such as "abc", throws and
            // is caught below, which also gives def.
            repository.getConfig(unitId, key)?.toLong() ?: def
        } catch (numberFormatException: NumberFormatException) {
            BuzzLog.e("ConfigUseCase", "Failed to parse long", numberFormatException)
            def
        }
    }

    fun getDouble(unitId: String, key: String, def: Double): Double {
        return try {
            repository.getConfig(unitId, key)?.toDouble() ?: def
        } catch (numberFormatException: NumberFormatException) {
            BuzzLog.e("ConfigUseCase", "Failed to parse double", numberFormatException)
            def
        }
    }

    fun getBoolean(unitId: String, key: String, def: Boolean): Boolean {
        // toBoolean is true only for "true" in any letter case, so a present value such as "yes"
        // gives false, not def.
        return repository.getConfig(unitId, key)?.toBoolean() ?: def
    }

    fun update(configParams: ConfigParams) : Completable {
        // The check runs when update is called, not when the returned Completable is subscribed.
        return if (repository.isUpdateRequired(configParams)) {
            repository.update(configParams)
        } else {
            Completable.complete()
        }
    }

    fun fetchConfigs(unitId: String): Single<Config> {
        return repository.fetchConfigs(unitId)
    }

    fun isUpdateRequired(configParams: ConfigParams): Boolean {
        return repository.isUpdateRequired(configParams)
    }
}
