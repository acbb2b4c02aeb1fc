/*
 * Reports synchronously, through invoke, whether the repository says a daily-reward cache exists.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository

class HasDailyRewardCacheUseCase(private val repository: DailyRewardRepository) {
  operator fun invoke(): Boolean =
    repository.hasDailyRewardCache()
}
