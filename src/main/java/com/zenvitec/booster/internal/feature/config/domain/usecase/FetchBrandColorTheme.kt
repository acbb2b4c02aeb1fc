/*
 * Requests the whole config through FetchBuzzBoosterConfig and maps it to its brand color theme;
 * errors from the config stream pass through unchanged.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import io.reactivex.Single

data class FetchBrandColorTheme(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    operator fun invoke(): Single<BrandColorTheme> {
        return fetchBuzzBoosterConfig().map { config -> config.brandColorTheme }
    }
}
