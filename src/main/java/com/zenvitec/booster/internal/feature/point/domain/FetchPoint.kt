package com.zenvitec.booster.internal.feature.point.domain

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import io.reactivex.Maybe

class FetchPoint(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val pointRepository: PointRepository,
) {
    /**
     * Completes empty without calling the repository when the point plugin is off.
     */
    operator fun invoke(userId: String): Maybe<Point> {
        // Points are fetched only when the point plugin is enabled in the config
        return fetchBuzzBoosterConfig.invoke().filter { config ->
            config.plugins.point
        }.flatMap { pointRepository.fetchPoint(userId).toMaybe() }
    }
}
