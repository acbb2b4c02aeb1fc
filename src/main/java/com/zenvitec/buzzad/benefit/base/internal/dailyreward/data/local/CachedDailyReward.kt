/*
 * Wraps a DailyReward with the calendar day it was cached, and stores both as JSON. Validity means
 * the stored day, month, year and time-zone id all equal today's values in the device's default
 * zone.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.local

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.google.gson.Gson

import java.util.Calendar
import java.util.TimeZone

/**
 * Defaults date to the moment of construction, so entries built in the repository carry the write
 * day.
 */
internal data class CachedDailyReward(
    val dailyReward: DailyReward,
    val date: Date = currentDate,
) {
    fun isValid(): Boolean {
        // Example: written at 23:30 and read at 00:10, the day differs, so this is false.
        return currentDate.isSameDay(date)
    }

    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun fromJsonString(jsonString: String): CachedDailyReward? {
            return try {
                // Any parse failure gives null, which callers treat as no cache.
                Gson().fromJson(jsonString, CachedDailyReward::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Recomputed on each access from the current clock and default zone.
         */
        val currentDate: Date
            get() = Date.from(
                System.currentTimeMillis(),
                TimeZone.getDefault()
            )
    }

    data class Date(
        /** [Calendar.DATE] */
        val day: Int,
        /** [Calendar.MONTH] */
        val month: Int,
        /** [Calendar.YEAR] */
        val year: Int,
        val timeZone: String = TimeZone.getDefault().id,
    ) {
        companion object {
            /**
             * MONTH is zero-based as in Calendar, for example 0 for January. Comparisons stay
             * consistent because both sides come from here.
             */
            fun from(millis: Long, timeZone: TimeZone): Date =
                Calendar.getInstance(timeZone).apply {
                    timeInMillis = millis
                }.run {
                    Date(
                        day = this[Calendar.DAY_OF_MONTH],
                        month = this[Calendar.MONTH],
                        year = this[Calendar.YEAR],
                        timeZone = timeZone.id,
                    )
                }
        }

        /**
         * The zone id is part of the check, so changing the device time zone makes an entry
         * invalid even on the same local date.
         */
        fun isSameDay(other: Date): Boolean =
            timeZone == other.timeZone &&
                day == other.day &&
                month == other.month &&
                year == other.year
    }
}
