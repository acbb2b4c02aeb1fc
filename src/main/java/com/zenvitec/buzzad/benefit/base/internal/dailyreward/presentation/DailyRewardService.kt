package com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.di.DailyRewardProvider
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.repository.DailyRewardRepository
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase.FetchDailyRewardUseCase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase.GetDailyRewardUseCase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase.GetDoNotShowTodayCheckedTimestampUseCase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase.HasDailyRewardCacheUseCase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase.RequestDailyRewardAttendanceUseCase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.usecase.SetDoNotShowTodayCheckedTimestampUseCase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import io.reactivex.Single
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date

class DailyRewardService(private val unitId: String) {
    private val fetchDailyRewardUseCase: FetchDailyRewardUseCase
    private val getDailyRewardUseCase: GetDailyRewardUseCase
    private val hasDailyRewardCacheUseCase: HasDailyRewardCacheUseCase
    private val requestDailyRewardAttendanceUseCase: RequestDailyRewardAttendanceUseCase
    private val getDoNotShowTodayCheckedTimestampUseCase: GetDoNotShowTodayCheckedTimestampUseCase
    private val setDoNotShowTodayCheckedTimestampUseCase: SetDoNotShowTodayCheckedTimestampUseCase

    init {
        // All use cases share one repository for this unitId, so the cache and the stored
        // timestamp they read and write are the same.
        val dailyRewardRepository: DailyRewardRepository = DailyRewardProvider.getDailyRewardRepository(unitId)
        fetchDailyRewardUseCase = FetchDailyRewardUseCase(dailyRewardRepository)
        getDailyRewardUseCase = GetDailyRewardUseCase(dailyRewardRepository)
        hasDailyRewardCacheUseCase = HasDailyRewardCacheUseCase(dailyRewardRepository)
        requestDailyRewardAttendanceUseCase = RequestDailyRewardAttendanceUseCase(dailyRewardRepository)
        getDoNotShowTodayCheckedTimestampUseCase = GetDoNotShowTodayCheckedTimestampUseCase(dailyRewardRepository)
        setDoNotShowTodayCheckedTimestampUseCase = SetDoNotShowTodayCheckedTimestampUseCase(dailyRewardRepository)
    }

    /**
     * Holds the latest data of daily reward through [getDailyReward] or [requestAttendance].
     * @return data of daily reward or null if the last request failed.
     */
    val dailyReward: LiveData<DailyReward>
        get() = _dailyReward
    private val _dailyReward = MutableLiveData<DailyReward>()

    /**
     * Timestamp of last executed [requestAttendance] or [getDailyReward].
     */
    private var lastRewardTimestamp: Long = 0L

    /**
     * @return false if "do not show today" was checked on the current day, true otherwise.
     */
    fun isCheckInAvailable(): Boolean {
        val todayTimestamp = getDoNotShowTodayCheckedTimestampUseCase()
        // An unset timestamp of 0 falls on a past day, so check-in is available until "do not show
        // today" is saved.
        return isExpired(todayTimestamp)
    }

    /**
     * Requests a check-in.
     * @return the updated [DailyReward] or [AdError] in [Single].
     */
    fun requestAttendance(): Single<DailyReward> {
        // The reward callback path comes only from the last published reward; with no successful
        // getDailyReward first, this is null and the call fails with NOT_INITIALIZED.
        val rewardCallback = dailyReward.value?.entryPoint?.rewardCallback
        return if (rewardCallback == null) {
            Single.error(AdError(AdError.AdErrorType.NOT_INITIALIZED))
        } else {
            requestDailyRewardAttendanceUseCase(rewardCallback).flatMap { reward ->
                lastRewardTimestamp = System.currentTimeMillis()
                // Posted to the main looper because setValue must run on the main thread, while
                // the Single may emit on any scheduler. The Single emits before the post runs, so
                // a subscriber can see the reward before dailyReward does.
                Handler(Looper.getMainLooper()).post { _dailyReward.value = reward }
                Single.just(reward)
            }.onErrorResumeNext { throwable ->
                Handler(Looper.getMainLooper()).post { _dailyReward.value = null }
                Single.error(throwable)
            }
        }
    }

    /**
     * Gets the latest data of daily reward and publishes it to [dailyReward].
     */
    fun getDailyReward(): Single<DailyReward> {
        // The timestamp is set in flatMap, before the main-thread post, so isCacheExpired can turn
        // false before dailyReward holds the new value.
        return getDailyRewardUseCase().flatMap { reward ->
            lastRewardTimestamp = System.currentTimeMillis()
            Handler(Looper.getMainLooper()).post { _dailyReward.value = reward }
            Single.just(reward)
        }.onErrorResumeNext { throwable ->
            Handler(Looper.getMainLooper()).post { _dailyReward.value = null }
            Single.error(throwable)
        }
    }

    /**
     * Saves the unix timestamp at which "do not show today" was checked.
     */
    fun doNotShowTodayChecked(timestamp: Long) {
        setDoNotShowTodayCheckedTimestampUseCase(timestamp)
    }

    /**
     * @return if the check-in data is cached
     */
    fun hasDailyRewardCache(): Boolean {
        return hasDailyRewardCacheUseCase()
    }

    /**
     * @return if last updated cache is expired. The cache is valid only within the day it was updated.
     */
    fun isCacheExpired(): Boolean {
        // lastRewardTimestamp starts at 0, so the cache reads as expired until a request succeeds.
        return isExpired(lastRewardTimestamp)
    }

    /**
     * @param timestamp unix timestamp in milli seconds
     * @return true if the given timestamp is in the future or not on the current day.
     */
    private fun isExpired(timestamp: Long): Boolean {
        val current = System.currentTimeMillis()
        // A timestamp at or after now counts as expired, so a clock moved backwards never keeps
        // check-in hidden or a cache alive.
        return if (timestamp >= current) {
            // timestamp is in the future
            true
        } else {
            // Same day means same year and day of year in the default time zone; for example 23:59
            // and 00:01 on the next day differ, so the check expires at local midnight.
            !timestamp.toCalendar().isSameDay(current.toCalendar())
        }
    }

    /**
     * @return are given dates the same [DAY_OF_YEAR].
     */
    private fun Calendar.isSameDay(other: Calendar): Boolean {
        return this[YEAR] == other[YEAR] && this[DAY_OF_YEAR] == other[DAY_OF_YEAR]
    }

    /**
     * @return [Calendar] associated with this unix timestamp in milli seconds
     */
    private fun Long.toCalendar(): Calendar {
        return Calendar.getInstance().apply { time = Date(this@toCalendar) }
    }

    companion object {
        /**
         * One service per unitId; the map has no lock, so two threads asking for a new unitId at
         * once may build two instances.
         */
        private val instances = mutableMapOf<String, DailyRewardService>()

        fun getInstance(unitId: String): DailyRewardService {
            if (!instances.containsKey(unitId)) {
                instances[unitId] = DailyRewardService(unitId)
            }
            // Non-null here because the entry was put just above when missing.
            return instances[unitId]!!
        }
    }
}
