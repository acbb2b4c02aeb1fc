/*
 * Adapts a list of Calendar items into a RecyclerView, creating one CalendarView per item and
 * drawing each with the two colors fixed at construction. Items are compared with equals for both
 * identity and content, so a calendar whose data changed counts as a removal plus an insertion
 * rather than an in-place update. Lists are handed over through submitList from ListAdapter.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar

@Suppress("ktlint:standard:property-naming")
internal class CalendarSequenceAdapter(
    val primaryColor: Int,
    val secondPrimaryColor: Int
) :
    ListAdapter<Calendar, CalendarSequenceAdapter.CalendarSequenceViewHolder>(CalendarSequenceItemDiffCallback()) {

    /**
     * As an inner class, the holder reads the adapter's colors directly instead of keeping its own
     * copies.
     */
    inner class CalendarSequenceViewHolder(private val calendarView: CalendarView) :
        RecyclerView.ViewHolder(calendarView) {
        fun bind(calendar: Calendar) {
            calendarView.renderView(calendar, primaryColor, secondPrimaryColor)
        }
    }

    class CalendarSequenceItemDiffCallback : DiffUtil.ItemCallback<Calendar>() {
        /**
         * Identity is full equality, so DiffUtil never finds a changed item in the same slot.
         */
        override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarSequenceViewHolder {
        val calendarView = CalendarView(parent.context)
        // Each calendar fills the list's width and takes its own height from its content.
        calendarView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return CalendarSequenceViewHolder(calendarView)
    }

    override fun onBindViewHolder(
        holder: CalendarSequenceViewHolder,
        position: Int
    ) {
        val calendarDate = getItem(position)
        holder.bind(calendarDate)
    }
}
