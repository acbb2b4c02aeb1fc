package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward;

import io.reactivex.y_2;

public interface DailyRewardRepository {
    /**
     * getDailyReward is kept apart from fetchDailyReward, which suggests a cached path beside a
     * network path.
     */
    y_2<DailyReward> getDailyReward();

    y_2<DailyReward> fetchDailyReward();

    y_2<DailyReward> requestDailyRewardAttendance(String rewardPath);

    /**
     * Reports whether a cached daily reward exists without triggering a fetch.
     */
    boolean hasDailyRewardCache();

    long getDoNotShowTodayCheckedTimestamp();

    void setDoNotShowTodayCheckedTimestamp(long timestamp);
}
