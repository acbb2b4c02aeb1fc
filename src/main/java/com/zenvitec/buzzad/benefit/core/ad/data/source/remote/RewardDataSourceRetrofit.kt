/*
 * Sends reward, status and conversion calls for an ad over the campaign event API, adding the app
 * id to each. Posting and the conversion check share one rule: they complete only for a 2xx status
 * and otherwise fail with ApiException. The status check instead returns the result field of the
 * parsed reply.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.core.ad.PostRewardParamBuilder
import com.zenvitec.buzzad.benefit.core.ad.data.source.RewardDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.model.RewardStatusCheckResponse
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

internal class RewardDataSourceRetrofit(
    private val api: CampaignEventServiceApi,
    private val paramBuilder: PostRewardParamBuilder,
    private val appId: String,
) : RewardDataSource {
    override fun requestReward(adId: Long, sessionKey: String, deviceId: Long, eventType: String): Completable =
        api.postReward(paramBuilder.build(appId, adId, sessionKey, deviceId, eventType)).flatMapCompletable(::complete)

    override fun checkRewardStatus(adId: Long, sessionKey: String): Single<RewardStatusCheckResponse.RewardStatus> =
        api.checkRewardStatus(mapOf("app_id" to appId, "campaign_id" to adId.toString(), "session_key" to sessionKey))
            .map { it.result }

    override fun checkConversion(adId: Long, sessionKey: String): Completable =
        api.checkConversion(mapOf("app_id" to appId, "campaign_id" to adId.toString(), "session_key" to sessionKey))
            .flatMapCompletable(::complete)

    /**
     * A 204 completes and a 400 fails with ApiException(400, message); the Void body is never
     * read.
     */
    private fun complete(response: Response<Void>): Completable =
        if (response.isSuccessful) Completable.complete() else Completable.error(ApiException(response.code(), response.message()))
}
