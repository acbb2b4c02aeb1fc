/*
 * Sends every request to BuzzBoosterApi with the injected app key and converts the response DTOs
 * into domain models. Errors from the API's Single pass through map and flatMap unchanged.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Flowable
import io.reactivex.Single

internal class RemotePointDataSource(private val buzzBoosterApi: BuzzBoosterApi,
                            @AppKey private val appKey: String) {

    fun fetchPoint(userId: String): Single<Point> {
        return buzzBoosterApi.fetchPoint(appKey, userId)
                .map {
                    it.toModel()
                }
    }

    fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        // The page response is iterable. flatMap streams it through a Flowable, converts each
        // entry with toModel and collects the results back into a Single list in the same order.
        // An empty page gives an empty list.
        return buzzBoosterApi.fetchPointRedemptionHistories(appKey, userId, page)
                .flatMap { response ->
                    Flowable.fromIterable(response)
                            .map {
                                it.toModel()
                            }
                            .toList()
                }
    }
}
