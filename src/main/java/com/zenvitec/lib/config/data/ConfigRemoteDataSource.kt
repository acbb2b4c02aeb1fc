/*
 * Serves whole configurations from the remote service through a worker and delivers the results on
 * the given scheduler; the secondary constructor builds the usual chain, with ConfigFetcher making
 * the API call and ConcurrentOneWorker running it.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.data.worker.ConcurrentOneWorker
import com.zenvitec.lib.config.data.worker.DefaultWorker
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Scheduler
import io.reactivex.Single

class ConfigRemoteDataSource(
    private val scheduler: Scheduler,
    private val worker: DefaultWorker<Config>,
) : ConfigDataSource {

    constructor(
        configServiceApi: ConfigServiceApi,
        scheduler: Scheduler,
        configRequest: ConfigRequest,
        mapper: ConfigMapper,
    ) : this(
        scheduler,
        ConcurrentOneWorker(
            ConfigFetcher(
                configRequest,
                configServiceApi,
                mapper,
            ),
        ),
    )

    override fun getValue(unitId: String, key: String): String {
        throw RuntimeException("Get config value for key for remote data source is not implemented.")
    }

    override fun updateConfig(unitId: String, config: Config) {
        throw RuntimeException("Update config for remote data source is not implemented.")
    }

    /**
     * observeOn moves only the downstream callbacks, such as the repository's doOnSuccess steps,
     * onto the scheduler; the worker decides where the fetch itself runs.
     */
    override fun getAllConfig(unitId: String): Single<Config> = worker.run().observeOn(scheduler)

    companion object {
        private const val TAG = "ConfigRemoteDataSource"
    }
}
