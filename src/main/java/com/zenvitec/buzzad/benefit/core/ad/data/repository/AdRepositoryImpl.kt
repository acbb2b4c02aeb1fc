/*
 * Passes ad and meta requests straight to the data source, so paging cursors, errors and empty
 * lists all come from the source unchanged.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository
import com.zenvitec.buzzad.benefit.core.models.Ad
import io.reactivex.Single

class AdRepositoryImpl(private val adDataSource: AdDataSource) : AdRepository {
    /**
     * refresh and requestTarget pass through untouched, and the source decides whether the unit's
     * cursor is reset.
     */
    override fun fetchAds(unitId: String, params: Map<String, String>, refresh: Boolean, requestTarget: RequestTarget): Single<List<Ad>> =
        adDataSource.fetchAds(unitId, params, refresh, requestTarget)

    override fun fetchAdMeta(unitId: String, params: Map<String, String>) = adDataSource.fetchAdMeta(unitId, params)
}
