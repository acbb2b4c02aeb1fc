/*
 * Declares base reward reading and claiming for the domain layer, each returning the reward as a
 * Single.
 */
package com.zenvitec.buzzad.benefit.core.reward.domain.repository

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import io.reactivex.Single

interface BaseRewardRepository {
    fun fetchBaseReward(params: Map<String, String>): Single<BaseReward>

    fun requestBaseReward(params: Map<String, String>): Single<BaseReward>
}
