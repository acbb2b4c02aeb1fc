/*
 * Turns a list of FeedListItem values into RecyclerView rows for the benefit hub, with one view
 * holder class per item view type. getItemViewType gives each item's viewType to RecyclerView,
 * which passes it back to onCreateViewHolder as an index into FeedListItem.ViewType, so the two
 * must agree on ordinals. The theme, config and view model from the constructor go into the
 * holders that need them. One SDK banner adapter and one banner provider loader are shared by
 * every SDK banner row. Binding and recycling are handed to the holders through bind and unbind.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.ArticleViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubFooterViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.DynamicBannerViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.ErrorViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.HtmlAdViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.NativeAdViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.SdkBannerViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.SkeletonViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedBannerProviderLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.HtmlAdView
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkBannerAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemAdBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemArticleBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemFooterBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

internal class BenefitHubListAdapter(
    private val feedTheme: BuzzAdFeedTheme,
    private val feedConfig: FeedConfig,
    private val viewModel: BenefitHubFragmentViewModel,
) : ListAdapter<FeedListItem, BenefitHubListViewHolder>(FeedListItemDiffUtil) {
    /**
     * Created once per list adapter and handed to every SdkBannerViewHolder, so all SDK banner
     * rows share it along with the loader below.
     */
    private val sdkBannerAdsAdapter = SdkBannerAdsAdapter()
    private val feedBannerProviderLoader = FeedBannerProviderLoader(SdkBannerProviderFactory())

    override fun onBindViewHolder(holder: BenefitHubListViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubListViewHolder {
        // viewType is an ordinal: a FOOTER item reports FOOTER.ordinal from getItemViewType and
        // maps back here to FOOTER, while a value outside the enum's range throws.
        val feedViewType = FeedListItem.ViewType.values()[viewType]
        val viewHolder = when (feedViewType) {
            // The three ad kinds share one holder type. Each new holder gets its own ad view
            // adapter, built from the feed config, or the default one when that returns null. That
            // same adapter creates the row's view.
            FeedListItem.ViewType.AD, FeedListItem.ViewType.CPS_AD, FeedListItem.ViewType.REWARDED_CONTENT -> {
                val adViewAdapter = feedConfig.buildBenefitHubAdViewAdapter()
                    ?: DefaultBenefitHubAdViewAdapter()
                val view = adViewAdapter.onCreateView(parent.context, parent)

                NativeAdViewHolder(adViewAdapter, view, viewModel)
            }
            FeedListItem.ViewType.ERROR_VIEW -> {
                // Bindings are inflated with attachToParent false because RecyclerView adds the
                // row view to the list itself.
                val binding = ZenvitecFeedFragmentBenefitHubErrorViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                ErrorViewHolder(feedTheme, binding, viewModel)
            }
            FeedListItem.ViewType.FEED_DYNAMIC_BANNER -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemDynamicBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                DynamicBannerViewHolder(
                    binding = binding,
                    viewModel = viewModel,
                )
            }
            FeedListItem.ViewType.FOOTER -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BenefitHubFooterViewHolder(
                    binding = binding,
                    viewModel = viewModel,
                )
            }
            FeedListItem.ViewType.SDK_BANNER -> {
                // The row view comes from the SDK banner adapter's own view holder factory, while
                // the shared adapter and loader are passed in for binding.
                SdkBannerViewHolder(SdkBannerAdsAdapter.ViewHolder.from(parent), sdkBannerAdsAdapter, feedBannerProviderLoader)
            }
            FeedListItem.ViewType.HTML_AD -> {
                // The HTML ad view is built in code rather than inflated, so it is given
                // RecyclerView layout params explicitly: the full list width and a height that
                // follows its content.
                val view = HtmlAdView(parent.context)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                HtmlAdViewHolder(view)
            }
            FeedListItem.ViewType.FILTER, FeedListItem.ViewType.SDK_AD -> {
                TODO()
            }
            FeedListItem.ViewType.ARTICLE -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                ArticleViewHolder(
                    binding = binding,
                    viewModel = viewModel,
                )
            }
            FeedListItem.ViewType.SKELETON_VIEW -> {
                val binding = ZenvitecFeedFragmentBenefitHubItemAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                SkeletonViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        // unbind runs before super, so the holder is cleared before it goes back to RecyclerView's
        // pool for reuse with another item.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The stored viewType must be an ordinal of FeedListItem.ViewType, since both
        // onCreateViewHolder and BenefitHubListFooterDecoration read it that way.
        return currentList[position].viewType
    }

    override fun submitList(list: List<FeedListItem>?) {
        super.submitList(list)
    }

    /**
     * Both checks use equals, so an item that differs in any field is not matched to its old self.
     * DiffUtil reports it as removed and re-inserted rather than changed, and equal items are left
     * untouched.
     */
    object FeedListItemDiffUtil : DiffUtil.ItemCallback<FeedListItem>() {
        override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object
}
