/*
 * Loads the booster config and extracts only its external point plugin settings. Errors from the
 * config fetch pass through to the caller unchanged.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain

import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import io.reactivex.Single

class FetchExternalPointPlugin(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig
) {
    operator fun invoke(): Single<ExternalPointPlugin> {
        return fetchBuzzBoosterConfig()
            .map { it.plugins.externalPoint }
    }
}
