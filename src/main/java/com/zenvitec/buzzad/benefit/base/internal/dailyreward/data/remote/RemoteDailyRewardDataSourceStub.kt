/*
 * Implements the same data source without the SDK singleton: it forwards only the given appKey or
 * rewardPath and fixed values for the other API arguments.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.RemoteDailyRewardDataSource
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import io.reactivex.Single

class RemoteDailyRewardDataSourceStub(
    private val dailyRewardApi: DailyRewardApi,
    private val appKey: String,
) : RemoteDailyRewardDataSource {

    /**
     * No schedulers are applied here, so threading is left to the caller and to the API's Single.
     */
    override fun fetchDailyReward(): Single<DailyReward> {
        return dailyRewardApi.fetchDailyReward(
            "", "", "", appKey
        )
            .map { it.toDailyReward() }
    }

    override fun requestDailyRewardAttendance(rewardPath: String): Single<DailyReward> {
        return dailyRewardApi.requestRewardAttendance(
            "", "", rewardPath
        )
            .map { it.toDailyReward() }
    }
}
