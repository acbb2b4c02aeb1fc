package com.zenvitec.booster.internal.feature.reward.infrastructure.service

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

class MyRewardsServiceImpl(
    private val boosterAPI: BuzzBoosterApi,
    @AppKey private val appKey: String
) : MyRewardsService {
    /**
     * The app key is injected once, so callers only supply the user; each remote DTO is mapped to
     * the domain model.
     */
    override fun fetch(userID: String): Single<MyRewards> {
        return boosterAPI.fetchMyRewards(userID, appKey).map { it.toModel() }
    }
}
