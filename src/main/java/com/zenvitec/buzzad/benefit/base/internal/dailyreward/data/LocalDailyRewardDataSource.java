/*
 * Declares local storage for daily reward data at two levels, an in-memory DailyReward and a disk
 * CachedDailyReward, plus a stored do-not-show-today timestamp, each with a getter and setter.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.local.CachedDailyReward;
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward;

public interface LocalDailyRewardDataSource {
    DailyReward getMemoryCachedDailyReward();

    void setMemoryCachedDailyReward(DailyReward dailyReward);

    CachedDailyReward getDiskCachedDailyReward();

    void setDiskCachedDailyReward(CachedDailyReward cachedDailyReward);

    long getDoNotShowTodayCheckedTimestamp();

    void setDoNotShowTodayCheckedTimestamp(long timestamp);
}
