/*
 * Shows the profile banner only after the user has interacted with an ad in this instance and only
 * while no birth year is stored on the profile. It also waits until the time the banner was last
 * closed falls on an earlier calendar day than now. The close time is kept as decimal text in a
 * cache file through FileUtils, and a missing or unreadable value is treated as 0.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.profile

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.utils.FileUtils
import java.util.Calendar
import java.util.Date

/**
 * Use cases for displaying a user profile banner in BenefitHub
 */
class BenefitHubProfileBannerUseCase {

    private var userInteractedWithAd: Boolean = false

    private fun toCalendar(timestamp: Long): Calendar {
        return Calendar.getInstance().also { calendar ->
            calendar.time = Date(timestamp)
        }
    }

    /**
     * A start time at or after the end time counts as passed, so a clock moved backwards does not
     * hide the banner. Otherwise, a close at 23:59 and a check at 00:01 the next day differ in
     * day-of-year, so the banner may show.
     */
    private fun isDayPassed(from: Long, to: Long): Boolean {
        return if (from >= to) {
            true
        } else {
            !isSameDay(
                calendar = toCalendar(from),
                calendar1 = toCalendar(to),
            )
        }
    }

    /**
     * Compares year and day-of-year in the default time zone and locale that Calendar.getInstance
     * uses.
     */
    private fun isSameDay(calendar: Calendar, calendar1: Calendar): Boolean {
        return calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR)
    }

    fun setUserInteractedWithAd() {
        this.userInteractedWithAd = true
    }

    fun canShowProfileBanner(userProfile: UserProfile): Boolean {
        if (!userInteractedWithAd) return false
        // Only a birth year of 0 means the user has not entered one.
        if (userProfile.birthYear != 0) return false // existing user input
        return isDayPassed(getProfileBannerClosedTimestamp(), System.currentTimeMillis())
    }

    fun setProfileBannerClosedTimestamp(timestamp: Long) {
        FileUtils.writeCache(
            getApplicationContext(),
            PROFILE_BANNER_CLOSED_TIMESTAMP_FILENAME,
            timestamp.toString()
        )
    }

    private fun getProfileBannerClosedTimestamp(): Long {
        return try {
            FileUtils.readCache(getApplicationContext(), PROFILE_BANNER_CLOSED_TIMESTAMP_FILENAME).toLong()
        } catch (e: Exception) {
            0L
        }
    }

    private fun getApplicationContext() = BuzzAdBenefitBase.getInstance().core.applicationContext

    companion object {
        private const val PROFILE_BANNER_CLOSED_TIMESTAMP_FILENAME = "com.zenvitec.buzzad.benefit.feed.benefithub.profile.profile_banner_closed_timestamp.txt"
    }
}
