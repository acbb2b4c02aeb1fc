/*
 * Holds the daily-reward caches: a memory field, a JSON file for the cached reward, and a text
 * file for the do-not-show-today timestamp. Disk reads and writes go through FileUtils cache files
 * named by the constants below. Each write replaces the file content, and reads turn bad or
 * missing data into null or 0.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.local

import android.content.Context

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.LocalDailyRewardDataSource
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.core.utils.FileUtils

/**
 * A [LocalDailyRewardDataSource]'s implementation.
 *
 * Currently, operations should be in main-thread (cheap).
 */
internal class LocalDailyRewardDataSourceImpl(private val context: Context) : LocalDailyRewardDataSource {
    /**
     * Lives only as long as this instance. It is set only through setMemoryCachedDailyReward and
     * is never written to disk.
     */
    private var memoryCachedDailyReward: DailyReward? = null

    /**
     * Returns null when the file content does not parse as a CachedDailyReward. It does not check
     * isValid; callers do that.
     */
    override fun getDiskCachedDailyReward(): CachedDailyReward? {
        val cachedJsonString = FileUtils.readCache(
            context,
            filename = CACHED_DAILY_REWARD_FILE_NAME,
        )
        return CachedDailyReward.fromJsonString(cachedJsonString)
    }

    override fun getDoNotShowTodayCheckedTimestamp(): Long {
        return try {
            // Any failure, whether reading the file or parsing a non-numeric value, ends in the
            // catch below.
            FileUtils.readCache(
                context,
                filename = DO_NOT_SHOW_TODAY_CHECKED_TIMESTAMP_FILE_NAME,
            ).toLong()
        } catch (e: Exception) {
            // Zero means no timestamp has been stored or the file could not be read.
            0L
        }
    }

    override fun getMemoryCachedDailyReward(): DailyReward? {
        return memoryCachedDailyReward
    }

    /**
     * Serializes with the date captured in cachedDailyReward, not the time of this write.
     */
    override fun setDiskCachedDailyReward(cachedDailyReward: CachedDailyReward) {
        FileUtils.writeCache(
            context,
            filename = CACHED_DAILY_REWARD_FILE_NAME,
            content = cachedDailyReward.toJsonString()
        )
    }

    override fun setDoNotShowTodayCheckedTimestamp(timestamp: Long) {
        // Stored as decimal text, so the getter's toLong can read it back.
        FileUtils.writeCache(
            context,
            filename = DO_NOT_SHOW_TODAY_CHECKED_TIMESTAMP_FILE_NAME,
            content = timestamp.toString()
        )
    }

    override fun setMemoryCachedDailyReward(dailyReward: DailyReward) {
        memoryCachedDailyReward = dailyReward
    }

    companion object {
        /**
         * Both names carry the package path to keep them apart from other cache files.
         */
        private const val CACHED_DAILY_REWARD_FILE_NAME =
            "com.zenvitec.buzzad.benefit.base.internal.dailyreward.cached_daily_reward.json"
        private const val DO_NOT_SHOW_TODAY_CHECKED_TIMESTAMP_FILE_NAME =
            "com.zenvitec.buzzad.benefit.base.internal.dailyreward.do_not_show_today_checked_timestamp.txt"
    }
}
