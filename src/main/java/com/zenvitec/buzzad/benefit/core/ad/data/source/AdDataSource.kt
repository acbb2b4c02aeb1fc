/*
 * Contract for loading a unit's ad list and its meta; the Retrofit source implements it, and
 * AdRepositoryImpl only forwards to it.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdMetaResponse
import com.zenvitec.buzzad.benefit.core.models.Ad
import io.reactivex.Single

interface AdDataSource {
    fun fetchAds(unitId: String, params: Map<String, String>, refresh: Boolean, requestTarget: RequestTarget): Single<List<Ad>>

    fun fetchAdMeta(unitId: String, params: Map<String, String>): Single<AdMetaResponse>
}
