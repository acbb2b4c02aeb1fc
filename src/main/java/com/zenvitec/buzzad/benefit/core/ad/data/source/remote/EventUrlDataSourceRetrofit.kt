/*
 * Turns the raw HTTP response of a tracking call into a Completable without reading its body.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.core.ad.data.source.EventUrlDataSource
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi
import io.reactivex.Completable

/**
 * Calls a tracking URL an ad names; an error status fails the call.
 */
class EventUrlDataSourceRetrofit(private val api: CampaignEventServiceApi) : EventUrlDataSource {
    /**
     * isSuccessful covers codes 200 to 299, so a 204 completes while a 404 or 500 ends as
     * ApiException carrying that code and message.
     */
    override fun requestUrl(url: String): Completable =
        api.requestUrl(url).flatMapCompletable { response ->
            if (response.isSuccessful) Completable.complete() else Completable.error(ApiException(response.code(), response.message()))
        }
}
