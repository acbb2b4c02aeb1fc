package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPointRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Single

class ListEntryPointRepositoryImpl(private val buzzBoosterApi: BuzzBoosterApi, @AppKey private val appKey: String) : ListEntryPointRepository {

    /**
     * The app key comes from injection, so callers supply only the user id.
     */
    override fun fetchListEntryPoints(userId: String): Single<List<ListEntryPoint>> {
        // Each DTO in the response list is mapped in order; an empty response yields an empty
        // list.
        return buzzBoosterApi.fetchListEntryPoints(appKey = appKey, userId = userId).map {
            it.map { item -> item.toModel() }
        }
    }
}
