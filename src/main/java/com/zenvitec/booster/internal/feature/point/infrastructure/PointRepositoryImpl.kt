/*
 * Implements PointRepository on top of RemotePointDataSource and keeps the point unit cached in
 * memory. Each successful fetchPoint stores the unit from its response. After that, fetchPointUnit
 * answers without going to the network.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.point.domain.PointRepository

import io.reactivex.Single

internal class PointRepositoryImpl(
        private val remotePointDataSource: RemotePointDataSource
) : PointRepository {

    /**
     * Stays null until a fetchPoint succeeds. After that it holds the latest unit, and nothing
     * here clears it.
     */
    private var cachedPointUnit: String? = null

    override fun fetchPointUnit(userId: String): Single<String> {
        // The mutable field is read once into a local, so the null check and Single.just see the
        // same value.
        val cachedPointUnit = this.cachedPointUnit
        return if (cachedPointUnit != null) {
            Single.just(cachedPointUnit)
        } else {
            // A cache miss goes through fetchPoint, so a successful fetch also fills the cache. A
            // failure is passed on, and the cache stays null.
            fetchPoint(userId).map {
                it.unit
            }
        }
    }

    override fun fetchPoint(userId: String): Single<Point> {
        return remotePointDataSource.fetchPoint(userId)
                .doOnSuccess { point ->
                    cachedPointUnit = point.unit
                }
    }

    override fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return remotePointDataSource.fetchPointRedemptionHistories(userId, page)
    }
}
