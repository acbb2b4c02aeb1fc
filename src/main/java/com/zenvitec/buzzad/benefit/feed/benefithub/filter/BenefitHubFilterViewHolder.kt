/*
 * Binds one filter tab, a TextView, to a filter item. The text depends on the view model's current
 * state, and the selection comes from the item. A click reports the item's index to the view
 * model. scrollToCenter smooth-scrolls the parent RecyclerView so that this tab is centered.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.filter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState

internal class BenefitHubFilterViewHolder(private val filterView: TextView) : RecyclerView.ViewHolder(filterView) {
    fun bind(filterItem: BenefitHubFilterItem, viewModel: BenefitHubFragmentViewModel) {
        // In the ConfigsLoaded or PrivacyPolicyNotGrantedError states the tab shows empty text;
        // any other state, including null, shows the item name.
        filterView.text =
            when(viewModel.getState().value) {
                is BenefitHubState.ConfigsLoaded, is BenefitHubState.PrivacyPolicyNotGrantedError -> ""
                else -> filterItem.name
            }
        filterView.isSelected = filterItem.isSelected
        filterView.setOnClickListener { onItemClicked(viewModel, filterItem, it) }
    }

    fun scrollToCenter() {
        filterView.parent.let {
            if (it is RecyclerView) {
                // Example: in a list 1000 px wide, a 200 px tab whose left edge is at 700 scrolls
                // by 700 - (500 - 100) = 300 px, so its center ends up at 500.
                it.smoothScrollBy(
                    filterView.left - (it.width / 2 - filterView.width / 2),
                    0)
            }
        }
    }

    private fun onItemClicked(viewModel: BenefitHubFragmentViewModel, filterItem: BenefitHubFilterItem, view: View) {
        viewModel.onFilterClicked(filterItem.index)
    }
}
