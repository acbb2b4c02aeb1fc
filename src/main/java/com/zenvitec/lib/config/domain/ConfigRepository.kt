/*
 * Contract for config storage: fetch from the server as a Single, read kept values synchronously,
 * update as a Completable, and check whether an update is due.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

interface ConfigRepository {
    fun fetchConfigs(unitId: String): Single<Config>

    /** The kept value for the key, or null when there is none. */
    fun getConfig(unitId: String, key: String): String?

    fun update(configParams: ConfigParams): Completable

    fun isUpdateRequired(configParams: ConfigParams): Boolean
}
