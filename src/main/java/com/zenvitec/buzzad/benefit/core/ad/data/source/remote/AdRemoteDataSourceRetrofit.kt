/*
 * Builds the ads query from the caller's params plus app id, unit id and package name, and keeps
 * paging state per unit between calls. The cursor map is written when a response arrives and read
 * when the next request is built, so calls for one unit depend on the order in which they
 * complete.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import android.content.Context
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdMetaResponse
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.network.AdServiceApi
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * Asks the server for a unit's ads, page by page: each unit's next request continues from the
 * cursor the last answer gave, unless it asks to start over.
 */
class AdRemoteDataSourceRetrofit(
    private val context: Context,
    private val appId: String,
    retrofit: Retrofit,
) : AdDataSource {
    /**
     * Retrofit creates the API implementation once for each data source.
     */
    private val api = retrofit.create(AdServiceApi::class.java)
    /**
     * Maps each unit id to the last cursor the server returned; a unit with no entry gets a
     * first-page request.
     */
    private val cursors = mutableMapOf<String, String>()

    override fun fetchAds(unitId: String, params: Map<String, String>, refresh: Boolean, requestTarget: RequestTarget): Single<List<Ad>> {
        val query = params.toMutableMap()
        // These keys are set after params are copied, so they override any caller value with the
        // same name.
        query["app_id"] = appId
        query["unit_id"] = unitId
        query["package_name"] = context.packageName
        // refresh removes the saved cursor before the request is sent, so even a failed refreshed
        // request leaves the unit at its first page.
        if (refresh) cursors.remove(unitId) else cursors[unitId]?.let { query["cursor"] = it }
        return api.fetchAds(requestTarget.path, query).map { response ->
            synchronized(cursors) { response.cursor?.let { cursors[unitId] = it } ?: cursors.remove(unitId) }
            // A missing ads list becomes an empty list rather than null.
            response.ads.orEmpty()
        }
    }

    /**
     * No cursor is used here, and with plus the right-hand map wins, so the three fixed keys again
     * override the caller's params.
     */
    override fun fetchAdMeta(unitId: String, params: Map<String, String>): Single<AdMetaResponse> =
        api.fetchAdMeta(params + mapOf("app_id" to appId, "unit_id" to unitId, "package_name" to context.packageName))
}
