/*
 * Provides the benefit hub feed header. onCreateView inflates the layout and keeps its binding, so
 * it must run before onBindView. onBindView writes the formatted point total and sends inquiry
 * clicks to the view model. Strings are read from contextForResource, while inflation uses the
 * context passed to onCreateView.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat

internal class DefaultBenefitHubHeaderAdapter(
    private val contextForResource: Context,
    private val viewModel: BenefitHubFragmentViewModel
) : FeedHeaderViewAdapter {
    private val disposables = CompositeDisposable()
    /**
     * Set only in onCreateView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        binding =
            ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
        return binding.root
    }

    override fun onBindView(
        view: View,
        totalPoints: Int
    ) {
        // "#,###" groups digits in thousands using the default locale's separator, so in an
        // English locale 1234567 becomes 1,234,567.
        binding.totalPointsTextView.text = contextForResource.getString(
            R.string.zenvitec_feed_benefit_hub_header_total_reward,
            DecimalFormat("#,###").format(totalPoints)
        )
        binding.inquiryButton.setOnClickListener {
            onInquiryButtonClicked(this, it)
        }
    }

    /**
     * After dispose, the CompositeDisposable also disposes any Disposable added to it later, right
     * away.
     */
    override fun onDestroyView() {
        disposables.dispose()
    }

    private fun onInquiryButtonClicked(defaultBenefitHubHeaderAdapter: DefaultBenefitHubHeaderAdapter, view: View) {
        viewModel.onInquiryButtonClicked()
    }

    companion object
}
