package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository
import io.reactivex.y_2

/**
 * Always goes to the repository's fetch path, unlike GetDailyRewardUseCase's get path.
 */
class FetchDailyRewardUseCase(private val repository: DailyRewardRepository) {
  operator fun invoke(): y_2<DailyReward> =
    repository.fetchDailyReward()
}
