/*
 * Builds the pieces the config feature needs from a Context and ConfigParams: request headers, the
 * outgoing ConfigRequest, a ConfigServiceApi pointed at the base server URL, a scheduler, a mapper
 * and a private SharedPreferences file. provideConfigServiceApi makes a new instance on each call
 * and gives it the headers from provideHeader. The nested abstract class maps concrete data types
 * to the interfaces the domain layer uses.
 */
package com.zenvitec.lib.config.domain

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.data.ConfigDataSource
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMapper
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.config.data.ConfigMetadataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.model.ConfigRequest
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class ConfigModule(
    private val context: Context,
    private val configParams: ConfigParams
    ) {

    /**
     * sdkName and sdkVersion fall back to fixed defaults when null, while appId and sdkVersionCode
     * go to HeaderBuilder as given.
     */
    private fun provideHeader(): Map<String, String> {
        val sdkName = this.configParams.sdkName ?: "buzz-config"
        val headerBuilder =
            HeaderBuilder(
                this.configParams.appId,
                sdkName,
                this.configParams.sdkVersion ?: "5.13.0",
                this.configParams.sdkVersionCode
            )
        val authToken = this.configParams.authToken
        // With an auth token the header set that carries the token is built; without one, the
        // default set.
        return (if (authToken == null) {
            headerBuilder.buildDefaultHeaders(this.context)
        } else {
            headerBuilder.buildHeadersWithAuthToken(this.context, authToken)
        })
    }

    fun provideConfigRequest(): ConfigRequest {
        // Copies the params unchanged, so sdkName and sdkVersion may be null here, unlike the
        // header fallbacks above.
        return ConfigRequest(
            appId = this.configParams.appId,
            unitId = this.configParams.unitId,
            ifa = this.configParams.ifa,
            sdkVersion = this.configParams.sdkVersion,
            sdkName = this.configParams.sdkName
        )
    }

    fun provideConfigServiceApi(): ConfigServiceApi {
        val newInstance = ConfigServiceApi()
        newInstance.apiClient.setBasePath(ServerUrlSettings.get(ServerDomain.BASE).url)
        for ((key, value) in this.provideHeader()) {
            newInstance.apiClient.addDefaultHeader(key, value)
        }
        return newInstance
    }

    fun provideMainScheduler(): Scheduler {
        // Returns the IO scheduler, not a main-thread one.
        return Schedulers.io()
    }

    fun provideMapper(): ConfigMapper {
        return ConfigMapper()
    }

    fun provideSharedPrefs(): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app; the file name is fixed in the
        // companion object.
        return context.getSharedPreferences(
            REMOTE_CONFIG_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
    }

    abstract class ConfigBindingModule {
        abstract fun bindConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository

        abstract fun bindConfigLocalDataSource(source: ConfigLocalDataSource): ConfigDataSource

        abstract fun bindConfigRemoteDataSource(source: ConfigRemoteDataSource): ConfigDataSource

        abstract fun bindConfigMetadataSource(source: ConfigMetadataMemorySource): ConfigMetadataSource
    }

    companion object {
        private const val REMOTE_CONFIG_PREFERENCE_NAME = "configPrefs-v2"
    }
}
