/*
 * Shows an error row in the benefit hub list, choosing the error layout from the type of the
 * item's AdError. BenefitHubErrorViewHelper draws onto this holder's binding and is created once
 * per holder, so rebinding reuses it.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.error.BenefitHubErrorViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.errortracker.BuzzRemoteLog

internal class ErrorViewHolder(
    private val buzzAdFeedTheme: BuzzAdFeedTheme,
    private val binding: ZenvitecFeedFragmentBenefitHubErrorViewBinding,
    private val viewModel: BenefitHubFragmentViewModel,
) : BenefitHubListViewHolder(binding.root) {
    private val errorViewHelper = BenefitHubErrorViewHelper(
        buzzAdFeedTheme,
        binding,
        viewModel,
    )

    override fun bind(
        item: FeedListItem,
        position: Int,
    ) {
        // Any item other than ErrorView makes this cast throw ClassCastException.
        val errorItem = item as FeedListItem.ErrorView
        // Types not listed below change nothing and leave the view as it was last bound.
        when (errorItem.adError.adErrorType) {
            AdError.AdErrorType.GOOGLE_AGE_POLICY -> errorViewHelper.showAgePolicyErrorView()
            // Server-side, parameter and empty-response errors get the campaign error view, which
            // also receives the view model's current retry count.
            AdError.AdErrorType.SERVER_ERROR,
            AdError.AdErrorType.INVALID_PARAMETERS,
            AdError.AdErrorType.EMPTY_RESPONSE,
            -> errorViewHelper.showCampaignErrorView(
                errorItem.adError,
                viewModel.getRetryCount(),
            )

            // These types are reported remotely with the error text before the generic unknown
            // error view is shown.
            AdError.AdErrorType.CONNECTION_TIMEOUT,
            AdError.AdErrorType.WAITING_FOR_RESPONSE,
            AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED,
            AdError.AdErrorType.NOT_INITIALIZED,
            AdError.AdErrorType.UNKNOWN,
            -> {
                BuzzRemoteLog.sendUnknownError(BuzzRemoteLog.UnknownError(TAG, "bind error: ${errorItem.adError}"))
                errorViewHelper.showUnknownErrorView()
            }

            else -> {}
        }
    }

    override fun unbind() {
        // no-op
    }

    companion object {
        private const val TAG = "ErrorViewHolder"
    }
}
