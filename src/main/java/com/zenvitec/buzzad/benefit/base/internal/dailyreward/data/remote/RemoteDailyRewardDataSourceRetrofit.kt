/*
 * Fetches the daily reward state and posts attendance through DailyRewardApi, reading the auth
 * token, app id and user id from the BuzzAdBenefitBase singleton. Each call subscribes to the
 * request on the io scheduler, then maps the response to DailyReward and delivers it on the
 * Android main thread.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote

import io.reactivex.schedulers.Schedulers
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.RemoteDailyRewardDataSource
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

class RemoteDailyRewardDataSourceRetrofit(
    private val unitId: String,
    private val dailyRewardApi: DailyRewardApi,
) : RemoteDailyRewardDataSource {

    override fun fetchDailyReward(): Single<DailyReward> {
        // The token, app id and user id are read when this method is called, not on subscription.
        // The userId!! throws NullPointerException here if no user id is set, before any request
        // is built.
        val authToken = BuzzAdBenefitBase.getInstance().core.authManager.getAuthToken()
        val appId = BuzzAdBenefitBase.getInstance().config.appId
        val userId = BuzzAdBenefitBase.getInstance().core.userProfile.userId!!

        return dailyRewardApi.fetchDailyReward(
            "Bearer $authToken", unitId, userId, appId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toDailyReward() }
    }

    /**
     * rewardPath is passed through unchanged, and unlike the fetch this request sends no user id
     * or app id.
     */
    override fun requestDailyRewardAttendance(rewardPath: String): Single<DailyReward> {
        val authToken = BuzzAdBenefitBase.getInstance().core.authManager.getAuthToken()

        return dailyRewardApi.requestRewardAttendance(
            "Bearer $authToken", unitId, rewardPath
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toDailyReward() }
    }
}
