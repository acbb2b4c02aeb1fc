package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository
import io.reactivex.y_2

/**
 * Delegates to the repository's get path, which may differ from a forced fetch.
 */
class GetDailyRewardUseCase(private val repository: DailyRewardRepository) {
  operator fun invoke(): y_2<DailyReward> =
    repository.getDailyReward()
}
