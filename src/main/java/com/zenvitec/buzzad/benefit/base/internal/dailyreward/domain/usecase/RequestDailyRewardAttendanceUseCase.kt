/*
 * Forwards a reward path to repository.requestDailyRewardAttendance and returns that call's Single
 * of DailyReward. The path is passed on as given, without any checks.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository
import io.reactivex.Single

class RequestDailyRewardAttendanceUseCase(private val repository: DailyRewardRepository) {
  operator fun invoke(rewardPath: String): Single<DailyReward> =
    repository.requestDailyRewardAttendance(rewardPath)
}
