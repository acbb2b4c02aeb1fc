/*
 * Binds the benefit hub footer row, whose privacy policy link forwards clicks to the view model.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemFooterBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

internal class BenefitHubFooterViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemFooterBinding,
    private val viewModel: BenefitHubFragmentViewModel,
) : BenefitHubListViewHolder(binding.root) {
    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        // Set again on every bind, replacing the earlier listener; the item and position are not
        // read.
        binding.privacyPolicyLink.setOnClickListener {
            viewModel.onOpenPrivacyPolicyButtonClicked()
        }
    }

    override fun unbind() {
        // no-op
    }
}
