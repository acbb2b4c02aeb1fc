/*
 * Extends the shared error view helper to a fullscreen container. The inner error views come from
 * binding.errorView, and each override runs the base method first and then makes the outer layout
 * visible, so the content is filled before the container appears. hideFullscreenErrorView hides
 * only the outer layout and leaves the inner content as it was set. The privacy policy footer link
 * is wired once at construction and stays active whichever error is shown.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.error

import androidx.core.view.isVisible
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding

internal class BenefitHubFullscreenErrorViewHelper(
  private val buzzAdFeedTheme: BuzzAdFeedTheme,
  private val binding: ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding,
  private val viewModel: BenefitHubFragmentViewModel,
) : BenefitHubErrorViewHelper(buzzAdFeedTheme, binding.errorView, viewModel) {

  init {
    bindPrivacyPolicyLink()
  }

  override fun showAgePolicyErrorView() {
    super.showAgePolicyErrorView()
    binding.layout.isVisible = true
  }

  override fun showCampaignErrorView(
    adError: AdError,
    failCount: Int,
  ) {
    super.showCampaignErrorView(adError, failCount)
    binding.layout.isVisible = true
  }

  override fun showNetworkErrorView(
    adError: AdError,
    failCount: Int,
  ) {
    super.showNetworkErrorView(adError, failCount)
    binding.layout.isVisible = true
  }

  override fun showPrivacyPolicyNotGrantedErrorView() {
    super.showPrivacyPolicyNotGrantedErrorView()
    binding.layout.isVisible = true
  }

  override fun showProfileNotSetErrorView() {
    super.showProfileNotSetErrorView()
    binding.layout.isVisible = true
  }

  override fun showServerErrorView() {
    super.showServerErrorView()
    binding.layout.isVisible = true
  }

  override fun showUnknownErrorView() {
    super.showUnknownErrorView()
    binding.layout.isVisible = true
  }

  /**
   * The link calls onOpenPrivacyPolicyButtonClicked, a different view model action from the one
   * the privacy-policy error button calls.
   */
  private fun bindPrivacyPolicyLink() {
    binding.privacyPolicyFooter.privacyPolicyLink.setOnClickListener {
      viewModel.onOpenPrivacyPolicyButtonClicked()
    }
  }

  fun hideFullscreenErrorView() {
    binding.layout.isVisible = false
  }
}
