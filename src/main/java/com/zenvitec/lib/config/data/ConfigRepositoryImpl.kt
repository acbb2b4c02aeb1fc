/*
 * Combines a remote source for fresh configs, a local source for reads and a metadata source that
 * records when each ConfigParams was last refreshed; callers check isUpdateRequired, subscribe to
 * update to fetch, save and timestamp a config, and read single values from the local copy through
 * getConfig.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

class ConfigRepositoryImpl(
    private val configRemoteDataSource: ConfigDataSource,
    private val configLocalDataSource: ConfigDataSource,
    private val configMetadataSource: ConfigMetadataSource,
) : ConfigRepository {

    companion object {
        const val TAG = "ConfigRepositoryImpl"
    }

    /**
     * Goes straight to the remote source and leaves local storage and metadata untouched.
     */
    override fun fetchConfigs(unitId: String): Single<Config> = configRemoteDataSource.getAllConfig(unitId)

    override fun getConfig(
        unitId: String,
        key: String,
    ): String? = configLocalDataSource.getValue(unitId, key)

    override fun update(configParams: ConfigParams): Completable {
        class LocalConfigSaver(val unitId: String) : (Config) -> Unit {
            override fun invoke(config: Config) {
                configLocalDataSource.updateConfig(unitId, config)
            }
        }

        class MetadataUpdater(val configParams: ConfigParams) : (Config) -> Unit {
            override fun invoke(config: Config) {
                configMetadataSource.setConfigMetadata(configParams, ConfigMetadata())
            }
        }

        // Nothing runs until the Completable is subscribed; the doOnSuccess steps run in order, so
        // the timestamp is recorded only after the local save returns, and if fetching or saving
        // throws, the Completable errors and the earlier metadata stays.
        return configRemoteDataSource.getAllConfig(configParams.unitId)
            .doOnSuccess(LocalConfigSaver(configParams.unitId))
            .doOnSuccess(MetadataUpdater(configParams))
            .ignoreElement()
    }

    override fun isUpdateRequired(configParams: ConfigParams): Boolean {
        val metadata = configMetadataSource.getConfigMetadata(configParams)
        // With nothing recorded for these params, an update is required.
        return if (metadata == null) {
            true
        } else {
            metadata.isOutdated()
        }
    }
}
