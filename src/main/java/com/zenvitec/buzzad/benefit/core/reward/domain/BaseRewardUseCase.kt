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
     * [clickId] names the click that earned the reward, so the server pays it once.
     */
    fun requestBaseReward(userId: String, adId: String?, deviceId: Long, unitId: String, clickId: String): Single<BaseReward> =
        repository.requestBaseReward(params(userId, adId, deviceId, unitId) + ("click_id" to clickId))

    private fun params(userId: String, adId: String?, deviceId: Long, unitId: String) = mapOf(
        "app_id" to appId,
        "unit_id" to unitId,
        "publisher_user_id" to userId,
        "ifa" to adId.orEmpty(),
        "device_id" to deviceId.toString(),
    )
}
