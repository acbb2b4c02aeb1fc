/*
 * Draws one month of a campaign calendar as a grid: a weekday header row, then date cells padded
 * to 42 (six weeks of seven), each CalendarCell indexed by its CalendarDate in cellMap.
 * bindCalendar clears the grid, builds the cells, then layers decorations through cellMap in a
 * fixed order: today's label and stroke, second highlighted dates with icons, special reward icons
 * and labels, and finally background fills. Later steps can restyle a cell an earlier one touched,
 * so today's stroke ends up in the secondary colour when today is also a second highlighted date.
 * Dates without a cell in the map are skipped.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate

internal class CalendarView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val layoutInflater by lazy { context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
        private val binding = BstCalendarViewBinding.inflate(layoutInflater, this, true)
        // Only addDayCells writes this map; entries are replaced by date on each render.
        private val cellMap = mutableMapOf<CalendarDate, CalendarCell>()
        // Lazy, so the display width is read once per view, on first use.
        private val cellSize by lazy { displayCellSize() }

        fun renderView(
            calendar: Calendar,
            @ColorInt primaryColor: Int,
            @ColorInt secondaryColor: Int,
        ) {
            bindCalendar(calendar, primaryColor, secondaryColor)
        }

        private fun bindCalendar(
            calendar: Calendar,
            @ColorInt primaryColor: Int,
            @ColorInt secondaryColor: Int,
        ) {
            // Removes previous headers and cells so repeated renders do not stack grids.
            binding.gridLayout.removeAllViews()

            // 1. 요일 헤더 추가
            addWeekdayHeaders(calendar.getDayOfWeek(resources))

            // 2. 날짜 셀 추가
            addDayCells(calendar.body, calendar.startDate, calendar.endDate)

            // 3. 오늘 날짜 강조
            highlightToday(calendar.today, primaryColor)

            // 4. 두 번째 강조 날짜 처리
            addHighlightedDates(
                dates = calendar.secondHighlightedDate,
                today = calendar.today,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                iconUrl = calendar.highlightIconUrl,
                endDate = calendar.endDate,
            )

            // 5. 추가 보상 날짜 추가
            addSpecialRewards(calendar.specialRewardDates, primaryColor, calendar.today, calendar.endDate)

            // 6. 특정 날짜 배경 강조
            highlightDates(
                firstDates = calendar.firstHighlightedDate,
                secondDates = calendar.secondHighlightedDate,
                firstColor = primaryColor,
                secondColor = secondaryColor,
            )
        }

        private fun highlightToday(
            date: CalendarDate,
            @ColorInt color: Int,
        ) {
            // If today has no cell in this month's grid, both lookups return null and nothing is
            // drawn.
            val today = resources.getString(R.string.bst_calendar_today_text)
            // 오늘 표시
            cellMap[date]?.addBottomText(today, color)
            cellMap[date]?.highlightStroke(color)
        }

        private fun addWeekdayHeaders(weekdays: List<String>) {
            for (weekday in weekdays) {
                val cell =
                    CalendarCell(context).apply {
                        bindText(weekday)
                        setSize(cellSize)
                        bindCalendarHeader()
                    }
                binding.gridLayout.addView(cell)
            }
        }

        private fun addDayCells(
            days: List<CalendarDate>,
            startDate: CalendarDate,
            endDate: CalendarDate?,
        ) {
            // 본문 날짜 셀 추가
            for (calendarDate in days) {
                val cell =
                    CalendarCell(context).apply {
                        bindCalendarDate(calendarDate, startDate, endDate)
                        setSize(cellSize)
                    }
                binding.gridLayout.addView(cell)
                cellMap[calendarDate] = cell
            }
            // 남은 셀 채우기 (7x6 그리드)
            val lastDate = days.last().nextDate()
            for (i in 0 until 42 - days.size) {
                val cell =
                    CalendarCell(context).apply {
                        bindCalendarDate(lastDate.copy(day = lastDate.day + i), startDate, endDate)
                        setSize(cellSize)
                    }
                binding.gridLayout.addView(cell)
                // Padding cells are mapped too, so decorations for dates just past the body can
                // land on them.
                cellMap.put(lastDate.copy(day = lastDate.day + i), cell)
            }
            setWeekRowCount()
        }

        private fun addSpecialRewards(
            rewards: List<SpecialRewardDate>?,
            @ColorInt color: Int,
            today: CalendarDate,
            endDate: CalendarDate?,
        ) {
            // Null and empty lists both mean there are no rewards to draw.
            if (rewards.isNullOrEmpty()) return
            for (reward in rewards) {
                // Rewards dated after endDate are dropped; with no endDate every reward is shown.
                if (endDate?.let { reward.date.isAfterOf(it) } == true) continue
                cellMap[reward.date]?.addIcon(reward.iconUrl)
                // Only today's reward label uses the campaign colour; every other label uses the
                // supportive text colour.
                if (reward.date != today) {
                    cellMap[reward.date]?.addBottomText(reward.label, ContextCompat.getColor(context, R.color.bst_text_supportive))
                } else {
                    cellMap[reward.date]?.addBottomText(reward.label, color)
                }
            }
        }

        private fun addHighlightedDates(
            dates: List<CalendarDate>,
            today: CalendarDate,
            @ColorInt primaryColor: Int,
            @ColorInt secondaryColor: Int,
            iconUrl: String?,
            endDate: CalendarDate?,
        ) {
            for (date in dates) {
                if (endDate?.let { date.isAfterOf(it) } == true) continue
                cellMap[date]?.addIcon(iconUrl)
                if (date != today) {
                    // Alpha 50 of 255 is about 20% opacity, so other highlighted days get a faint
                    // primary outline, while today gets the full secondary colour and its own
                    // today label.
                    val color = ColorUtils.setAlphaComponent(primaryColor, 50)
                    cellMap[date]?.highlightStroke(color)
                } else {
                    val todayText = resources.getString(R.string.bst_calendar_today_text)
                    cellMap[date]?.highlightStroke(secondaryColor)
                    cellMap[date]?.addBottomText(todayText, secondaryColor)
                }
            }
        }

        private fun displayCellSize(): Int {
            // Uses the whole display width, not this view's width, divided by 11; e.g. a 1080 px
            // wide display gives 98 px cells.
            return Resources.getSystem().displayMetrics.widthPixels / 11
        }

        private fun setWeekRowCount() {
            // Seven rows: one weekday header row plus six rows for the 42 date cells.
            binding.gridLayout.rowCount = 7
        }

        private fun highlightDates(
            firstDates: List<CalendarDate>,
            secondDates: List<CalendarDate>,
            @ColorInt firstColor: Int,
            @ColorInt secondColor: Int,
        ) {
            // Only firstDates get a fill; a date in both lists takes the secondary colour, and a
            // date only in secondDates keeps its stroke but gets no fill.
            for (date in firstDates) {
                if (secondDates.contains(date)) {
                    cellMap[date]?.highlightBackground(secondColor)
                } else {
                    cellMap[date]?.highlightBackground(firstColor)
                }
            }
        }
    }
