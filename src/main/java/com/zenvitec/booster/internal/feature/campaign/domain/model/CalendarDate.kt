/*
 * Holds a year, a 1-based month and a day, with day stepping, ordering checks, parsing from a
 * dash-separated year-month-day string and today's date in GMT. nextDate goes through
 * java.util.Calendar, so month and year rollover come from that class.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import com.zenvitec.booster.internal.library.date.isDateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    fun nextDate(): CalendarDate {
        val todayCalendar = java.util.Calendar.getInstance()
        todayCalendar.set(java.util.Calendar.YEAR, this.year)
        // The month is shifted to 0-based, and adding a day normalizes overflow, so 2023-12-31
        // becomes 2024-1-1.
        todayCalendar.set(java.util.Calendar.MONTH, this.month - 1)
        todayCalendar.set(java.util.Calendar.DAY_OF_MONTH, this.day)

        todayCalendar.add(java.util.Calendar.DAY_OF_MONTH, 1)
        return CalendarDate(
            todayCalendar.get(java.util.Calendar.YEAR),
            todayCalendar.get(java.util.Calendar.MONTH)+1,
            todayCalendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
    }

    fun isAfterOf(date: CalendarDate): Boolean {
        // Compares the year, then the month, then the day; equal dates return false here and in
        // isBeforeOf.
        return (this.year > date.year) || (this.year == date.year && this.month > date.month) || (this.year == date.year && this.month == date.month && this.day > date.day)
    }

    fun isBeforeOf(date: CalendarDate): Boolean {
        return (this.year < date.year) || (this.year == date.year && this.month < date.month) || (this.year == date.year && this.month == date.month && this.day < date.day)
    }

    companion object {
        @Throws(ParseException::class)
        fun of(textString: String): CalendarDate? {
            // Returns null when isDateFormat rejects the text; otherwise the first three
            // dash-separated parts are read as year, month and day.
            return if (textString.isDateFormat()) {
                val text = textString.split("-")
                CalendarDate(text[0].toInt(), text[1].toInt(), text[2].toInt())
            } else {
                null
            }
        }

        val today: CalendarDate
            get() {
                // This is recomputed on every access from the current time in GMT, so near
                // midnight it can differ from the device's local date. Locale.US keeps the digits
                // readable by toInt.
                val now = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }.format(Date()).split("-")

                return CalendarDate(now[0].toInt(), now[1].toInt(), now[2].toInt())
            }
    }
}
