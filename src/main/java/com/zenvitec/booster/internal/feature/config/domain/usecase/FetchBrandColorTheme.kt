package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import io.reactivex.y_2

data class FetchBrandColorTheme(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    operator fun invoke(): y_2<BrandColorTheme> {
        // Maps the fetched config to its brand color theme; errors from the config fetch pass
        // through unchanged.
        return fetchBuzzBoosterConfig().q { config -> config.brandColorTheme }
    }
}
