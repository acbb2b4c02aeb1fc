package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.res.Resources
import com.zenvitec.booster.R

/**
 * Month view model; month is 1-based (1 = January) while java.util.Calendar months are 0-based,
 * hence MONTH_CORRECTION.
 */
data class Calendar(
    val today: CalendarDate,
    val startDate: CalendarDate,
    val endDate: CalendarDate?,
    val calendarDescription: CalendarDescription,
    val firstHighlightedDate: List<CalendarDate>,
    val secondHighlightedDate: List<CalendarDate>,
    val highlightIconUrl: String?,
    val specialRewardDates: List<SpecialRewardDate>?,
    val month: Int,
    val year: Int
){
    companion object {
        /**
         * Offset between 1-based CalendarDate months and 0-based java.util.Calendar months.
         */
        const val MONTH_CORRECTION = 1
    }

    /**
     * Computed once at construction from year and month; later copies with other dates reuse the
     * same grid rule.
     */
    val body = buildCalendarBody(year, month)

    fun getDayOfWeek(resources: Resources): List<String> {
        return resources.getStringArray(R.array.bst_calendar_day_of_week).toList()
    }

    private fun buildCalendarBody(year: Int, month: Int): List<CalendarDate> {
        // Grid is padded so it starts on the first column and ends on the last column of a
        // seven-day week.
        return buildPreviousMonthDates(year, month-MONTH_CORRECTION) + buildCurrentMonthDates(year, month-MONTH_CORRECTION) + buildNextMonthLeadingDates(year, month-MONTH_CORRECTION)
    }

    private fun buildPreviousMonthDates(year: Int, month: Int): ArrayList<CalendarDate> {
        var calendarDates = ArrayList<CalendarDate>()

        val todayCalendar = java.util.Calendar.getInstance()
        todayCalendar.set(java.util.Calendar.YEAR, year)
        todayCalendar.set(java.util.Calendar.MONTH, month)
        todayCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1)

        // Number of leading days from the previous month: DAY_OF_WEEK is 1 for the first column,
        // so a month starting in column 4 gets 3 filler days.
        val lastDayOfWeek = todayCalendar.get(java.util.Calendar.DAY_OF_WEEK) - 1

        // Rolling back handles January, giving December of the previous year.
        todayCalendar.add(java.util.Calendar.MONTH, -1)
        val yearOfLastMonth = todayCalendar.get(java.util.Calendar.YEAR)
        val monthOfLastMonth = todayCalendar.get(java.util.Calendar.MONTH)

        val lastMonthLastDay = todayCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)

        // Empty range when the month starts in the first column. Example: 3 leading days with a
        // 30-day previous month gives 28..30.
        for (index in lastMonthLastDay - lastDayOfWeek + 1..lastMonthLastDay) {
            calendarDates.add(CalendarDate(yearOfLastMonth, monthOfLastMonth + MONTH_CORRECTION, index))
        }

        return calendarDates
    }

    private fun buildCurrentMonthDates(year: Int, month: Int): ArrayList<CalendarDate> {
        var calendarDates = ArrayList<CalendarDate>()

        val todayCalendar = java.util.Calendar.getInstance()
        todayCalendar.set(java.util.Calendar.YEAR, year)
        todayCalendar.set(java.util.Calendar.MONTH, month)
        todayCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1)

        val yearOfCurrentMonth = todayCalendar.get(java.util.Calendar.YEAR)
        val monthOfCurrentMonth = todayCalendar.get(java.util.Calendar.MONTH)

        val currentMonthLastDay = todayCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)

        for (index in 1..currentMonthLastDay) {
            calendarDates.add(CalendarDate(yearOfCurrentMonth, monthOfCurrentMonth + MONTH_CORRECTION, index))
        }

        return calendarDates
    }

    private fun buildNextMonthLeadingDates(year: Int, month: Int): ArrayList<CalendarDate> {
        var calendarDates = ArrayList<CalendarDate>()

        //현재 월의 마지막 날짜를 요일로 치환
        val todayCalendar = java.util.Calendar.getInstance()
        todayCalendar.set(java.util.Calendar.YEAR, year)
        todayCalendar.set(java.util.Calendar.MONTH, month)
        todayCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1)

        val lastDayOfWeek = todayCalendar.get(java.util.Calendar.DAY_OF_WEEK)-1
        val lastDayOfDate = todayCalendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)

        // Cells used in the final week. Example: 3 leading days + 31 days = 34, 34 % 7 = 6.
        var countOfLastWeek: Int = (lastDayOfWeek + lastDayOfDate) % 7

        // Days still needed to fill that week (7 - 6 = 1); the outer % 7 turns a full week into 0
        // rather than 7.
        countOfLastWeek = (7 - countOfLastWeek) % 7

        // Rolling forward handles December, giving January of the next year.
        todayCalendar.add(java.util.Calendar.MONTH, 1)
        val month = todayCalendar.get(java.util.Calendar.MONTH)
        val year = todayCalendar.get(java.util.Calendar.YEAR)

        for (index in 1..countOfLastWeek) {
            calendarDates.add(CalendarDate(year, month + MONTH_CORRECTION, index))
        }

        return calendarDates
    }
}
