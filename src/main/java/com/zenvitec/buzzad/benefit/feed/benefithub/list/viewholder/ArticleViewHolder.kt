/*
 * Shows an article item's title and description in a benefit hub list row; unbind has nothing to
 * release.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemArticleBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

internal class ArticleViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemArticleBinding,
    private val viewModel: BenefitHubFragmentViewModel,
) : BenefitHubListViewHolder(binding.root) {
    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        // Only FeedListItem.Article is accepted; any other item makes this cast throw
        // ClassCastException.
        val articleItem = item as FeedListItem.Article
        binding.adTitleText.text = articleItem.nativeArticle.article.title
        binding.adDescriptionText.text = articleItem.nativeArticle.article.description
    }

    override fun unbind() {
        // no-op
    }
}
