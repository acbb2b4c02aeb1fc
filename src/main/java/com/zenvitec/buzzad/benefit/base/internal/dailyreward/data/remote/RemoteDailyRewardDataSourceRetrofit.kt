package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.RemoteDailyRewardDataSource
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import ed.a_2
import io.reactivex.y_2

class RemoteDailyRewardDataSourceRetrofit(
    private val unitId: String,
    private val dailyRewardApi: DailyRewardApi,
) : RemoteDailyRewardDataSource {

    override fun fetchDailyReward(): y_2<DailyReward> {
        val authToken = BuzzAdBenefitBase.instance.core.authManager.getAuthToken()
        val appId = BuzzAdBenefitBase.instance.config.appId
        // Throws if no user id is set in the profile, so a daily reward fetch needs a logged-in
        // user profile first.
        val userId = BuzzAdBenefitBase.instance.core.userProfile.userId!!

        // The request is subscribed on a background scheduler and its result observed on the other
        // one before mapping, so toDailyReward runs on the observing scheduler.
        return dailyRewardApi.fetchDailyReward(
            "Bearer $authToken", unitId, userId, appId
        )
            .x(be.a_2.b())
            .r(a_2.a())
            .q { it.toDailyReward() }
    }

    /**
     * Attendance is sent with only the reward path from the fetched response; user and app ids are
     * not passed here.
     */
    override fun requestDailyRewardAttendance(rewardPath: String): y_2<DailyReward> {
        val authToken = BuzzAdBenefitBase.instance.core.authManager.getAuthToken()

        return dailyRewardApi.requestRewardAttendance(
            "Bearer $authToken", unitId, rewardPath
        )
            .x(be.a_2.b())
            .r(a_2.a())
            .q { it.toDailyReward() }
    }
}
