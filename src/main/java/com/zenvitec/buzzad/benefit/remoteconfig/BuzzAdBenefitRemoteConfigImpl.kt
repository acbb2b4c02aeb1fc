/*
 * Hands out one RemoteConfig per distinct set of request parameters and caches each one in a map
 * owned by this instance. The parameters combine the fixed app id and SDK name and version with
 * the caller's unit id and the current ad id and auth token.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import android.content.Context
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig
import com.zenvitec.buzzad.benefit.core.VersionContext
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.RemoteConfig

class BuzzAdBenefitRemoteConfigImpl(
    private val context: Context,
    @AppId
    private val appId: String,
    private val authManager: AuthManager
) : BuzzAdBenefitRemoteConfig {
    /**
     * Cache hits depend on how ConfigParams defines equality and hashing; a different auth token
     * or ad id builds a different key.
     */
    private val remoteConfigs: MutableMap<ConfigParams, RemoteConfig> = mutableMapOf()

    private fun buildConfigParams(unitId: String?): ConfigParams {
        // The ad id and auth token are read from the AuthManager on every call, so they reflect
        // the current user at that moment.
        return ConfigParams.Builder(appId)
            .unitId(unitId)
            .ifa(authManager.getUserProfile().adId)
            .sdkName("BuzzAdBenefit")
            .sdkVersion(VersionContext.VERSION_NAME)
            .sdkVersionCode(VersionContext.VERSION_CODE)
            .authToken(authManager.getAuthToken())
            .build()
    }

    /**
     * Builds the key anew, then returns the cached config or creates, stores and returns a new
     * one. A null unit id is passed through to the builder.
     */
    override fun getUnitConfig(unitId: String?): RemoteConfig {
        val configParams = buildConfigParams(unitId)
        return remoteConfigs[configParams]
            ?: RemoteConfig(context, configParams).also {
                remoteConfigs[configParams] = it
            }
    }
}
