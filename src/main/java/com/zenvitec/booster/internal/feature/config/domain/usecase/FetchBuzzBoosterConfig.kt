/*
 * Returns the repository's config Single unchanged, so source, caching and errors all come from
 * the repository; FetchBrandColorTheme maps this stream.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import io.reactivex.Single

class FetchBuzzBoosterConfig(
    private val buzzBoosterConfigRepository: BuzzBoosterConfigRepository,
) {
    operator fun invoke(): Single<BuzzBoosterConfig> {
        return buzzBoosterConfigRepository.fetchBuzzBoosterConfig()
    }
}
