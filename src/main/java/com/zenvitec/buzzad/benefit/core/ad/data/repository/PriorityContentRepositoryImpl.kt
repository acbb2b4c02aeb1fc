/*
 * Requests priority content for a feed unit through the data source, leaving the success value
 * untouched and rewriting only the failure path.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository

import com.zenvitec.buzzad.benefit.core.ad.data.source.PriorityContentDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.PriorityContentRepository
import com.zenvitec.buzzad.benefit.core.network.ApiException
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Hands requests to the data source; an error status from the server comes back as [ApiException].
 */
internal class PriorityContentRepositoryImpl(private val source: PriorityContentDataSource) : PriorityContentRepository {
    override fun requestPriorityContent(
        feedUnitId: String,
        cursor: String?,
        entryType: String,
        clickEvent: String?,
    ): Single<PriorityContentResponse> =
        source.requestPriorityContent(feedUnitId, cursor, entryType, clickEvent).onErrorResumeNext { error: Throwable ->
            Single.error(if (error is HttpException) ApiException(error.code(), error.message()) else error)
        }
}
