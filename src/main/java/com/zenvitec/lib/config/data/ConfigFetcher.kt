/*
 * Performs one blocking remote lookup of configuration entries for the request's app and unit,
 * then converts the returned list into a Config through the mapper.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest

internal class ConfigFetcher(
    private val request: ConfigRequest,
    private val api: ConfigServiceApi,
    private val mapper: ConfigMapper,
) : () -> Config {

    override fun invoke(): Config {
        BuzzLog.d(TAG, "Fetch config from remote: appId=${request.appId}, unitId=${request.unitId}")

        // Runs synchronously on the calling thread, and any exception from the API call reaches
        // the caller of invoke.
        val configs = api.listConfigs(
            request.appId,
            request.unitId,
            request.ifa,
        ).configs
        val config = mapper.transform(configs)
        return config
    }

    companion object {
        private const val TAG = "ConfigRemoteDataSource"
    }
}
