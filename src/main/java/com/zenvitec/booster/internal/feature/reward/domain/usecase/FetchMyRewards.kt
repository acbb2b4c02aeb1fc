/*
 * Exposes fetching a user's rewards as a callable object: invoke passes the user ID to
 * MyRewardsService.fetch and returns that Single unchanged.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import io.reactivex.Single

internal class FetchMyRewards(
    private val myRewardsService: MyRewardsService
) {
    operator fun invoke(userID: String): Single<MyRewards> {
        return myRewardsService.fetch(userID)
    }
}
