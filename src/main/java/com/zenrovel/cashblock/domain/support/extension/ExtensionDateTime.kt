/*
 * Extension properties that turn a Joda DateTime into a feed label: under a minute, minutes, hours
 * or "yesterday HH:mm" for recent times, otherwise an absolute date. The two getters share the
 * same logic and differ only in the absolute format.
 */
package com.zenrovel.cashblock.domain.support.extension

import org.joda.time.DateTime
import org.joda.time.Period

val DateTime.toFeedTime: String
    get() {
        return try {
            // Anything more than two days in the past returns the absolute format at once; future
            // times always go on to the period check.
            if (this.millis < DateTime().minusDays(2).millis) return this.toString("yyyy.MM.dd HH:mm")
            val currentDate = DateTime()
            // The earlier instant comes first so the period is never negative, and future times
            // get the same relative labels as past ones.
            val period = if (currentDate.isAfter(this)) Period(this, currentDate) else Period(currentDate, this)
            // Days are counted in whole 24-hour spans, so 30 hours ago gives 1 and shows the
            // yesterday label.
            when (period.toStandardDays().days) {
                0 -> {
                    when {
                        period.toStandardSeconds().seconds < 60 -> "방금"
                        period.toStandardMinutes().minutes < 60 -> "${period.toStandardMinutes().minutes}분 전"
                        period.toStandardHours().hours < 24 -> "${period.toStandardHours().hours}시간 전"
                        else -> ""
                    }
                }
                1 -> "어제 ${this.toString("HH:mm")}"
                else -> this.toString("yyyy.MM.dd HH:mm")
            }
        } catch (e: Exception) {
            this.toString("yyyy.MM.dd HH:mm")
        }
    }

val DateTime.toFeedTimeShort: String // ex. 방금 / 어제 10:30 / 2017.12.09
    get() {
        return try {
            // Same logic as toFeedTime, but absolute dates drop the clock time.
            if (this.millis < DateTime().minusDays(2).millis) return this.toString("yyyy.MM.dd")
            val currentDate = DateTime()
            val period = if (currentDate.isAfter(this)) Period(this, currentDate) else Period(currentDate, this)
            when (period.toStandardDays().days) {
                0 -> {
                    when {
                        period.toStandardSeconds().seconds < 60 -> "방금"
                        period.toStandardMinutes().minutes < 60 -> "${period.toStandardMinutes().minutes}분 전"
                        period.toStandardHours().hours < 24 -> "${period.toStandardHours().hours}시간 전"
                        else -> ""
                    }
                }
                1 -> "어제 ${this.toString("HH:mm")}"
                else -> this.toString("yyyy.MM.dd")
            }
        } catch (e: Exception) {
            this.toString("yyyy.MM.dd")
        }
    }
