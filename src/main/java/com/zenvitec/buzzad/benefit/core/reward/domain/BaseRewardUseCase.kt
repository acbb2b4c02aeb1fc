/*
 * Builds one parameter map for a user, device and unit, then fetches the base reward or claims it
 * through the repository; the claim sends the same map plus the offered amount.
 */
package com.zenvitec.buzzad.benefit.core.reward.domain

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.reward.domain.repository.BaseRewardRepository
import io.reactivex.Single

/**
 * The feed's base reward for a user on a device: how much is there, and asking for it.
 */
class BaseRewardUseCase(
    private val appId: String,
    private val repository: BaseRewardRepository,
) {
    fun fetchFeedBaseReward(userId: String, adId: String?, deviceId: Long, unitId: String): Single<BaseReward> =
        repository.fetchBaseReward(params(userId, adId, deviceId, unitId))

    /**
     * Claims the [reward] that fetchFeedBaseReward offered.
     */
    fun requestBaseReward(userId: String, adId: String?, deviceId: Long, unitId: String, reward: BaseReward): Single<BaseReward> =
        repository.requestBaseReward(params(userId, adId, deviceId, unitId) + ("amount" to reward.amount.toString()))

    /**
     * A null adId is sent as an empty ifa rather than left out, so the map always has these five
     * keys; for example, deviceId 42 goes out as "42".
     */
    private fun params(userId: String, adId: String?, deviceId: Long, unitId: String) = mapOf(
        "app_id" to appId,
        "unit_id" to unitId,
        "publisher_user_id" to userId,
        "ifa" to adId.orEmpty(),
        "device_id" to deviceId.toString(),
    )
}
