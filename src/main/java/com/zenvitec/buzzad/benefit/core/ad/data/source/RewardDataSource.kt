/*
 * Contract for posting an ad's reward and checking its reward status and conversion for a session,
 * implemented by the Retrofit source over the campaign event API.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source

import com.zenvitec.buzzad.benefit.core.ad.domain.model.RewardStatusCheckResponse
import io.reactivex.Completable
import io.reactivex.Single

internal interface RewardDataSource {
    fun requestReward(adId: Long, sessionKey: String, deviceId: Long, eventType: String): Completable

    fun checkRewardStatus(adId: Long, sessionKey: String): Single<RewardStatusCheckResponse.RewardStatus>

    fun checkConversion(adId: Long, sessionKey: String): Completable
}
