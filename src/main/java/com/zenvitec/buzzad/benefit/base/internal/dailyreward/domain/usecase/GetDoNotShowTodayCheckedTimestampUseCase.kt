/*
 * Returns the repository's stored do-not-show-today timestamp synchronously through invoke, with
 * no conversion of the Long.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository

class GetDoNotShowTodayCheckedTimestampUseCase(private val repository: DailyRewardRepository) {
  operator fun invoke(): Long =
    repository.getDoNotShowTodayCheckedTimestamp()
}
