/*
 * Shows the benefit hub filter tabs in a RecyclerView and styles each tab once, when it is
 * created. The text and background colors come from the global theme flag and switch with the
 * view's selected state. Binding passes each item and the view model to the view holder, which
 * sets the text and the selection and sends clicks back to the view model. refresh() rebinds the
 * rows without submitting a new list.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubFilterItemBinding
import com.zenvitec.buzzresource.R

internal class BenefitHubFilterListAdapter(private val viewModel: BenefitHubFragmentViewModel) : ListAdapter<BenefitHubFilterItem, BenefitHubFilterViewHolder>(FilterItemDiffUtil) {
    override fun onBindViewHolder(holder: BenefitHubFilterViewHolder, position: Int) {
        holder.bind(currentList[position], viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubFilterViewHolder {
        val binding = ZenvitecFeedFragmentBenefitHubFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            val textView = rootView
            // When this theme flag is true, the brand primary color is used for the selected
            // background; otherwise the default text color is used.
            val luminance = BuzzAdTheme.globalTheme.usePrimaryColorInFilter
            textView.setTextColor(
                if (luminance) {
                    parent.context.createStateColorList(
                        R.color.zenvitec_benefit_hub_text_overlay,
                        R.color.zenvitec_benefit_hub_text_subtle
                    )
                } else {
                    parent.context.createStateColorList(
                        R.color.zenvitec_benefit_hub_filter_overlay,
                        R.color.zenvitec_benefit_hub_text_subtle
                    )
                }
            )

            // Wrapping and mutating gives this view its own drawable, so tinting it does not
            // change other views that share the same background resource. It is set back as the
            // background so that the tint is actually drawn.
            val background = DrawableCompat.wrap(textView.background).mutate().also {
                textView.background = it
                // SRC mode makes the tint color replace the drawable's own colors instead of
                // blending with them.
                DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC)
            }

            DrawableCompat.setTintList(
                background, if (luminance) {
                    parent.context.createStateColorList(
                        R.color.zenvitec_benefit_hub_brand_primary,
                        R.color.zenvitec_benefit_hub_background_subtle
                    )
                } else {
                    parent.context.createStateColorList(
                        R.color.zenvitec_benefit_hub_text_default,
                        R.color.zenvitec_benefit_hub_background_subtle
                    )
                }
            )
        }
        return BenefitHubFilterViewHolder(binding.rootView)
    }

    /**
     * ColorStateList uses the first state spec that matches, so a selected view gets selectedColor
     * from the first row and any other view gets deselectedColor.
     */
    private fun Context.createStateColorList(@ColorRes selectedColor: Int, @ColorRes deselectedColor: Int): ColorStateList {
        val state = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )
        val color = intArrayOf(
            ContextCompat.getColor(this, selectedColor),
            ContextCompat.getColor(this, deselectedColor)
        )
        return ColorStateList(state, color)
    }

    override fun getItemCount() = currentList.size

    override fun submitList(list: List<BenefitHubFilterItem>?) {
        super.submitList(list)
    }

    fun refresh() {
         // The count comes from the view model's filter list, not from currentList; if that value
         // is null, the count is 0 and nothing is rebound. Because bind reads the view model state
         // on every call, a rebind switches the tab text between blank and the item name.
         notifyItemRangeChanged(0,viewModel.getFilterItemList().value?.size ?: 0)
    }

    /**
     * Both checks use full data-class equality, which includes isSelected. For example, ("All", 0,
     * false) and ("All", 0, true) are not the same item, so DiffUtil treats a selection change as
     * a removal plus an insertion.
     */
    object FilterItemDiffUtil : DiffUtil.ItemCallback<BenefitHubFilterItem>() {
        override fun areItemsTheSame(oldItem: BenefitHubFilterItem, newItem: BenefitHubFilterItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BenefitHubFilterItem, newItem: BenefitHubFilterItem): Boolean {
            return oldItem == newItem
        }
    }
}
