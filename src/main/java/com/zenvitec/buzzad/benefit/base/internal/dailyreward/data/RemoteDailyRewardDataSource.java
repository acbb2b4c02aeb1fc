/*
 * Declares the remote daily reward calls: fetching the current reward and requesting attendance
 * for a given reward path, each answered as a Single.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward;

import io.reactivex.Single;

public interface RemoteDailyRewardDataSource {
    Single<DailyReward> fetchDailyReward();

    Single<DailyReward> requestDailyRewardAttendance(String rewardPath);
}
