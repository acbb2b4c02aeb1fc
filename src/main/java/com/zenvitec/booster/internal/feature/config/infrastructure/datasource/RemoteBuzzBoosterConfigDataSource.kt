/*
 * Fetches the config from the network API for the injected app key and converts the response DTO
 * into the domain model. Errors from the API call reach subscribers unchanged, because no fallback
 * is applied here.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper.toModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class RemoteBuzzBoosterConfigDataSource(
    @AppKey private val appKey: String,
    private val buzzBoosterApi: BuzzBoosterApi
) : BuzzBoosterConfigDataSource {
    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        return buzzBoosterApi.fetchBuzzBoosterConfig(appKey).map { it.toModel() }
    }
}
