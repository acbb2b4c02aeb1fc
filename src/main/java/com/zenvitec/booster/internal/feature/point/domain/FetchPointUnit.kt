/*
 * Fetches the user's point unit from the repository, replacing any error with
 * Point.DEFAULT_POINT_UNIT so the Single does not fail.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

class FetchPointUnit(
    private val pointRepository: PointRepository
) {
    operator fun invoke(userId: String): Single<String> {
        return pointRepository.fetchPointUnit(userId)
            .onErrorReturn { fallbackPointUnit(it) }
    }

    private fun fallbackPointUnit(it: Throwable): String {
        return Point.DEFAULT_POINT_UNIT
    }
}
