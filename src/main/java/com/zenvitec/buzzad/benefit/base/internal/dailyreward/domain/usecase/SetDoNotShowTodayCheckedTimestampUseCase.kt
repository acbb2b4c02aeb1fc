/*
 * Stores the given timestamp through the repository's setter. Because the type of invoke is
 * inferred, it returns whatever that setter returns.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository

class SetDoNotShowTodayCheckedTimestampUseCase(private val repository: DailyRewardRepository) {
  operator fun invoke(doNotShowTodayCheckedTimestamp: Long) =
    repository.setDoNotShowTodayCheckedTimestamp(doNotShowTodayCheckedTimestamp)
}
