/*
 * Serves the daily reward from the quickest source available: the in-memory reward, then a disk
 * cache that is still valid for today, then a network fetch. Fetch and attendance results pass
 * through mappers that write the reward to disk only when its entry point is attended.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.local.CachedDailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository

import io.reactivex.Single
import io.reactivex.SingleSource

internal class DailyRewardRepositoryImpl(
    private val localDataSource: LocalDailyRewardDataSource,
    private val remoteDataSource: RemoteDailyRewardDataSource
) : DailyRewardRepository {

    /**
     * The memory cache is not consulted. This is true only for a disk entry written on the current
     * calendar day in the current time zone.
     */
    override fun hasDailyRewardCache(): Boolean {
        val diskCachedDailyReward = localDataSource.getDiskCachedDailyReward()
        return diskCachedDailyReward?.isValid() == true
    }

    /**
     * Each fallback is taken only when the step before yields null. A stale disk entry maps to
     * null and falls through to a fetch. Network errors reach the subscriber unchanged.
     */
    override fun getDailyReward(): Single<DailyReward> {
        return localDataSource.getMemoryCachedDailyReward()?.let { memoryCachedDailyReward ->
            Single.just(memoryCachedDailyReward)
        } ?: localDataSource.getDiskCachedDailyReward()?.run {
            // The date is checked again at read time, so an entry written yesterday is skipped
            // even though the file still exists.
            if (this.isValid()) Single.just(this.dailyReward) else null
        } ?: fetchDailyReward()
    }

    override fun fetchDailyReward(): Single<DailyReward> {
        // The mapper runs inside the Single chain, so the disk write happens when the result
        // arrives, not when this method is called.
        return remoteDataSource.fetchDailyReward().flatMap(FetchedRewardMapper())
    }

    override fun requestDailyRewardAttendance(rewardPath: String): Single<DailyReward> {
        return remoteDataSource.requestDailyRewardAttendance(rewardPath)
            .flatMap(AttendanceRewardMapper())
    }

    override fun getDoNotShowTodayCheckedTimestamp(): Long {
        return localDataSource.getDoNotShowTodayCheckedTimestamp()
    }

    override fun setDoNotShowTodayCheckedTimestamp(timestamp: Long) {
        return localDataSource.setDoNotShowTodayCheckedTimestamp(timestamp)
    }

    /**
     * Stores the reward on disk only when it is attended. A reward that is not yet attended is
     * returned but not stored, so later reads fetch again.
     */
    private inner class FetchedRewardMapper: (DailyReward) -> SingleSource<out DailyReward> {
        override fun invoke(dailyReward: DailyReward): SingleSource<out DailyReward> {
            if (dailyReward.entryPoint.isAttended) {
                localDataSource.setDiskCachedDailyReward(CachedDailyReward(dailyReward))
            }
            return Single.just(dailyReward)
        }

    }

    /**
     * Applies the same attended-only disk write to the attendance response.
     */
    private inner class AttendanceRewardMapper: (DailyReward) -> SingleSource<out DailyReward> {
        override fun invoke(dailyReward: DailyReward): SingleSource<out DailyReward> {
            if (dailyReward.entryPoint.isAttended) {
                localDataSource.setDiskCachedDailyReward(CachedDailyReward(dailyReward))
            }
            return Single.just(dailyReward)
        }
    }
}
