package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward;

import io.reactivex.y_2;

public interface RemoteDailyRewardDataSource {
    /**
     * Each call returns a fresh reactive source; nothing here caches the result.
     */
    y_2<DailyReward> fetchDailyReward();

    y_2<DailyReward> requestDailyRewardAttendance(String rewardPath);
}
