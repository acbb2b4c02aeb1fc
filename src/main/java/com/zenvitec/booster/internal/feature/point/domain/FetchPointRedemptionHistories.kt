/*
 * Passes the user id and page number straight to the repository and returns its list unchanged.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

class FetchPointRedemptionHistories(
    private val pointRepository: PointRepository
) {
    operator fun invoke(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return pointRepository.fetchPointRedemptionHistories(userId, page)
    }
}
