/*
 * Reads the current user's ids from the core's stored profile and hands them, with the unit id, to
 * the reward use case, whose Single is returned as is.
 */
package com.zenvitec.buzzad.benefit

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import io.reactivex.Single

/**
 * The base reward of a feed unit for the user the core holds; refused without a session.
 */
class BaseRewardManager(
    private val baseRewardUseCase: BaseRewardUseCase,
    private val core: BuzzAdBenefitCore,
) {
    fun fetchBaseReward(unitId: String): Single<BaseReward> {
        val profile = core.userProfile
        val userId = profile.userId
        // Both a user id and a session are needed; lacking either, the Single fails with
        // NOT_INITIALIZED and the use case is never called.
        if (userId == null || !core.authManager.hasSession()) return Single.error(AdError(AdError.AdErrorType.NOT_INITIALIZED))
        return baseRewardUseCase.fetchFeedBaseReward(userId, profile.adId, profile.userDeviceId, unitId)
    }
}
