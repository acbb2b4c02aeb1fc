package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarSequenceViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription

/**
 * Horizontal month-by-month calendar strip with previous and next buttons. renderView needs the
 * full Calendar because the month list is rebuilt from its start date, end date and today.
 */
class CalendarSequenceView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding = BstCalendarSequenceViewBinding.inflate(LayoutInflater.from(context), this, true)

        @ColorInt
        private val backgroundColor = ContextCompat.getColor(context, R.color.bst_background_default)

        init {
            PagerSnapHelper().attachToRecyclerView(binding.calendarRecyclerView)
            binding.calendarRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        fun renderView(
            calendar: Calendar,
            @ColorInt primaryColor: Int,
            @ColorInt secondaryColor: Int,
        ) {
            setMonthText(calendar.month)
            applyLegendColors(primaryColor)
            bindDescription(calendar.calendarDescription, primaryColor)
            // Must run before updateNavigationButtons, which reads the adapter's itemCount. With
            // no adapter set yet, the next button is never treated as being on the last month.
            setupRecyclerView(calendar, primaryColor, secondaryColor)
            updateNavigationButtons(primaryColor, calendar)
        }

        private fun setMonthText(month: Int) {
            binding.monthTextView.text = context.getString(R.string.bst_calendar_month_format, month.toString())
        }

        private fun applyLegendColors(
            @ColorInt primaryColor: Int,
        ) {
            (binding.todayLegendView.background as GradientDrawable).apply {
                // Today's legend is an outline on the default background, while attendance is a
                // filled swatch. Both backgrounds must be GradientDrawable shapes or the cast
                // throws. Stroke width is in pixels.
                setStroke(3, primaryColor)
                setColor(backgroundColor)
            }
            (binding.attendanceLegendView.background as GradientDrawable).apply {
                setColor(primaryColor)
                setStroke(3, primaryColor)
            }
        }

        private fun bindDescription(
            description: CalendarDescription,
            @ColorInt primaryColor: Int,
        ) {
            binding.leadingDescriptionTextView.text = description.leadingText
            binding.trailingDescriptionTextView.text = description.trailingText
            binding.trailingDescriptionTextView.setTextColor(primaryColor)
        }

        private fun setupRecyclerView(
            calendar: Calendar,
            @ColorInt primaryColor: Int,
            @ColorInt secondaryColor: Int,
        ) {
            val monthList = buildMonths(calendar)
            // A single month has nowhere to scroll, so both buttons are hidden.
            if (monthList.size == 1) {
                binding.previousMonthButton.visibility = GONE
                binding.nextMonthButton.visibility = GONE
            }
            val adapter = CalendarSequenceAdapter(primaryColor, secondaryColor)
            binding.calendarRecyclerView.adapter = adapter
            adapter.submitList(monthList)

            binding.calendarRecyclerView.scrollToPosition(calculateCurrentMonthIndex(calendar))
            binding.calendarRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only settled scrolls update the title and button tints. The first
                        // visible item is taken as the shown month, and NO_POSITION means nothing
                        // is laid out yet.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = binding.calendarRecyclerView.layoutManager as LinearLayoutManager
                            val centerItemPosition = layoutManager.findFirstVisibleItemPosition()
                            if (centerItemPosition == RecyclerView.NO_POSITION) return
                            binding.monthTextView.text =
                                context.getString(
                                    R.string.bst_calendar_month_format,
                                    monthList[centerItemPosition].month.toString(),
                                )
                            // The first month greys out previous and the last month greys out
                            // next, the same rule updateNavigationButtons applies before any
                            // scroll happens.
                            if (centerItemPosition == 0) {
                                binding.previousMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
                            } else {
                                binding.previousMonthButton.setColorFilter(primaryColor)
                            }
                            if (centerItemPosition == monthList.size - 1) {
                                binding.nextMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
                            } else {
                                binding.nextMonthButton.setColorFilter(primaryColor)
                            }
                        }
                    }
                },
            )
        }

        private fun updateNavigationButtons(
            @ColorInt primaryColor: Int,
            calendar: Calendar,
        ) {
            // Initial tints come from today's month index, since no scroll event has fired yet.
            if (calculateCurrentMonthIndex(calendar) != 0) {
                binding.previousMonthButton.setColorFilter(primaryColor)
            } else {
                binding.previousMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
            }
            binding.previousMonthButton.setOnClickListener {
                val layoutManager = binding.calendarRecyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Already on the first month, so there is nothing to go back to.
                if (firstVisibleItemPosition == 0) return@setOnClickListener
                binding.calendarRecyclerView.smoothScrollToPosition(firstVisibleItemPosition - 1)
            }
            val isLast =
                binding.calendarRecyclerView.adapter?.let {
                    calculateCurrentMonthIndex(calendar) == it.itemCount - 1
                } ?: false
            if (!isLast) {
                binding.nextMonthButton.setColorFilter(primaryColor)
            } else {
                binding.nextMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
            }
            binding.nextMonthButton.setOnClickListener {
                val layoutManager = binding.calendarRecyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findLastVisibleItemPosition()
                val lastPosition = binding.calendarRecyclerView.adapter?.let { it.itemCount - 1 }
                // With no adapter, lastPosition is null and the scroll request is still made.
                if (lastPosition != null && currentPosition == lastPosition) return@setOnClickListener
                binding.calendarRecyclerView.smoothScrollToPosition(currentPosition + 1)
            }
        }

        // One calendar per month, from the start date through the end date (or today)
        private fun buildMonths(calendar: Calendar): List<Calendar> {
            // Months are encoded as year * 12 + month with month in 1..12, so December lands on a
            // multiple of 12 and maps back to month 12 of the year before the quotient. For
            // example, year 1 month 11 through year 2 month 2 gives 23..26. Here 24 becomes month
            // 12 of year 1 and 25 becomes month 1 of year 2. A null endDate runs to today, and an
            // end before the start yields an empty list.
            return buildList {
                val endDate = calendar.endDate ?: calendar.today
                val startMonth = calendar.startDate.year * 12 + calendar.startDate.month
                val endMonth = endDate.year * 12 + endDate.month
                for (month in startMonth..endMonth) {
                    val normalizedMonth = if (month % 12 == 0) 12 else month % 12
                    val year = if (normalizedMonth == 12) (month / 12 - 1) else (month / 12)
                    add(calendar.copy(month = normalizedMonth, year = year))
                }
            }
        }

        // Months from startDate to today. For example, a start at month 11 of year 1 and today at
        // month 2 of year 2 gives 12 + 2 - 11 = 3, which is today's index in the buildMonths list.
        // The result is negative when today precedes the start month.
        private fun calculateCurrentMonthIndex(calendar: Calendar): Int {
            return (calendar.today.year - calendar.startDate.year) * 12 + calendar.today.month - calendar.startDate.month
        }

        companion object
    }
