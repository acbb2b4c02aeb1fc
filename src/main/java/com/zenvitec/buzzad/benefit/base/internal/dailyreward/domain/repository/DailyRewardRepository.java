/*
 * Domain contract for daily rewards: getDailyReward, fetchDailyReward and attendance requests
 * return Singles, while the cache check and the do-not-show-today timestamp are read and written
 * synchronously.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward;

import io.reactivex.Single;

public interface DailyRewardRepository {
    Single<DailyReward> getDailyReward();

    Single<DailyReward> fetchDailyReward();

    Single<DailyReward> requestDailyRewardAttendance(String rewardPath);

    boolean hasDailyRewardCache();

    long getDoNotShowTodayCheckedTimestamp();

    void setDoNotShowTodayCheckedTimestamp(long timestamp);
}
