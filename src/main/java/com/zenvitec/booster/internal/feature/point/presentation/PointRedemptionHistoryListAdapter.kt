/*
 * Binds redemption history entries to list rows, showing title, description, a month.day date, the
 * point amount and its unit. The amount and unit are coloured with the adapter's brand theme. A
 * DiffUtil callback matches rows by history id and compares their contents by equality, so
 * ListAdapter updates only rows whose data changed.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemPointRedemptionHistoryBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PointRedemptionHistoryListAdapter : ListAdapter<PointRedemptionHistoryItemViewState, PointRedemptionHistoryListAdapter.PointRedemptionHistoryViewHolder>(diffUtil) {
    /**
     * Starts as the config's default theme until the fragment assigns the loaded theme.
     */
    var brandColorTheme: BrandColorTheme = BuzzBoosterConfig.default.brandColorTheme

    override fun onBindViewHolder(holder: PointRedemptionHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointRedemptionHistoryViewHolder {
        val binding = BstItemPointRedemptionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PointRedemptionHistoryViewHolder(binding)
    }

    /**
     * Declared inner so bind can read the adapter's current brandColorTheme.
     */
    inner class PointRedemptionHistoryViewHolder(private val binding: BstItemPointRedemptionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the date in UTC, not the device zone. Month is zero-based and there is no padding,
         * so month index 2 and day 5 give "3.5".
         */
        private fun formatDate(date: Date): String {
            val calendar = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("UTC")
                time = date
            }

            return "${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.DATE)}"
        }

        fun bind(viewState: PointRedemptionHistoryItemViewState) {
            binding.titleTextView.text = viewState.pointRedemptionHistory.title
            binding.descriptionTextView.text = viewState.pointRedemptionHistory.description
            binding.dateTextView.text = formatDate(viewState.pointRedemptionHistory.date)
            binding.pointAmountTextView.text = viewState.pointRedemptionHistory.pointAmount.toString()
            binding.pointUnitTextView.text = viewState.pointUnit
            // The colour is resolved from the row's context on each bind, so a theme change
            // applies to rows bound afterwards.
            val primaryColor = brandColorTheme.getPrimaryColor(binding.root.context)

            binding.pointAmountTextView.setTextColor(primaryColor)
            binding.pointUnitTextView.setTextColor(primaryColor)
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<PointRedemptionHistoryItemViewState>() {
            override fun areItemsTheSame(
                oldItem: PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryItemViewState
            ): Boolean {
                // Rows with the same history id are treated as the same row, so changed fields
                // rebind it instead of replacing it.
                return oldItem.pointRedemptionHistory.id == newItem.pointRedemptionHistory.id
            }

            override fun areContentsTheSame(
                oldItem: PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryItemViewState
            ): Boolean {
                // Relies on equals of the view state, so any differing field triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
