/*
 * Declares how the base reward is read and claimed, each call taking a ready-made parameter map.
 */
package com.zenvitec.buzzad.benefit.core.reward.data.source

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import io.reactivex.Single

interface BaseRewardDataSource {
    fun fetchBaseReward(params: Map<String, String>): Single<BaseReward>

    fun requestBaseReward(params: Map<String, String>): Single<BaseReward>
}
