/*
 * Fills one shared error layout with the image, title, description and button for each kind of
 * Benefit Hub failure, and reports each shown error to the view model's event tracker. Each show
 * method first sends its event, then sets content from the theme or string resources, wires the
 * button to a view model action and finally makes the layout visible. A loading observer set up at
 * construction switches the button between its text and a loading spinner while a refresh started
 * from this button is loading. The methods are open so a subclass can also show an enclosing
 * container.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.error

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.MultipleClickGuard
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding

internal open class BenefitHubErrorViewHelper(
  private val buzzAdFeedTheme: BuzzAdFeedTheme,
  private val errorViewBinding: ZenvitecFeedFragmentBenefitHubErrorViewBinding,
  private val viewModel: BenefitHubFragmentViewModel,
) {

  /**
   * Shared by the campaign and network refresh buttons so a quick repeated tap does not start a
   * second refresh; the privacy policy and inquiry buttons do not go through it.
   */
  private val clickGuard = MultipleClickGuard()

  /**
   * The observer is registered with observeForever while the error layout is attached to a window,
   * so it keeps updating the button for as long as the view model emits and the layout is shown.
   */
  init {
    // The spinner shows only when both conditions hold: when loading is true but
    // getRefreshButtonClicked() returns false, the button stays enabled with its text showing.
    val loadingObserver = Observer<Boolean> { isLoading ->
      if (isLoading && viewModel.getRefreshButtonClicked()) {
        // Refresh button is clicked and view is loading
        errorViewBinding.button.isEnabled = false
        // INVISIBLE rather than GONE keeps the text view's layout space, so swapping to the
        // spinner does not collapse it.
        errorViewBinding.buttonTextView.visibility = View.INVISIBLE
        errorViewBinding.buttonLoadingView.visibility = View.VISIBLE
      } else {
        errorViewBinding.button.isEnabled = true
        errorViewBinding.buttonTextView.visibility = View.VISIBLE
        errorViewBinding.buttonLoadingView.visibility = View.GONE
      }
    }
    // Registered right away, so the button follows loading even before the layout is first
    // attached; the attach listener registers it again after each detach, and the detach removes
    // it so the view model's LiveData stops holding the observer while the layout is off the
    // window.
    viewModel.getShowLoadingView().observeForever(loadingObserver)
    errorViewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        viewModel.getShowLoadingView().observeForever(loadingObserver)
      }

      override fun onViewDetachedFromWindow(v: View) {
        viewModel.getShowLoadingView().removeObserver(loadingObserver)
      }
    })
  }

  /**
   * Reports the GOOGLE_AGE_POLICY type name and hides the button, so this view offers no action;
   * the button text is left as an earlier call set it.
   */
  open fun showAgePolicyErrorView() {
    viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.GOOGLE_AGE_POLICY.name)

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.agePolicyErrorImage))
    errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_age_policy_error_title)
    errorViewBinding.description.text = applicationContext.getString(
      R.string.zenvitec_feed_benefit_hub_age_policy_error_description,
    )
    errorViewBinding.button.isVisible = false
    errorViewBinding.layout.isVisible = true
  }

  /**
   * failCount picks the message step: 0, 1 and 2 choose the 1st, 2nd and 3rd texts, and any other
   * value, including 3 or more, falls through to the final texts. The title is noFillErrorTitle in
   * every case, and adError only supplies the type name sent with the event.
   */
  open fun showCampaignErrorView(
    adError: AdError,
    failCount: Int,
  ) {
    viewModel.getBiEventTracker().sendEvent_Error_NoFillView(
      adError.adErrorType.name,
      failCount,
      viewModel.getCurrentFilterName(),
    )

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.noFillErrorImage))

    when (failCount) {
      0 -> {
        errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorTitle)
        errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorDescription1st)
        errorViewBinding.buttonTextView.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorButton1st)
      }
      1 -> {
        errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorTitle)
        errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorDescription2nd)
        errorViewBinding.buttonTextView.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorButton2nd)
      }
      2 -> {
        errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorTitle)
        errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorDescription3rd)
        errorViewBinding.buttonTextView.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorButton3rd)
      }
      else -> {
        // The final texts depend on the selected filter: index 0 gets the all-filter wording and
        // any other index the other-filter wording. For example, failCount 4 with filter index 2
        // shows noFillErrorDescriptionFinalOtherFilters.
        if (viewModel.getSelectedFilterIndex() == 0) {
          // Final error view in all filter
          errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorTitle)
          errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorDescriptionFinalAllFilter)
          errorViewBinding.buttonTextView.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorButtonFinalAllFilter)
        } else {
          // Final error view in specific filters
          errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorTitle)
          errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorDescriptionFinalOtherFilters)
          errorViewBinding.buttonTextView.text = applicationContext.getString(buzzAdFeedTheme.noFillErrorButtonFinalOtherFilters)
        }
      }
    }

    // Setting the listener on each call replaces whatever listener an earlier show method left on
    // the same button, such as the inquiry or privacy policy action.
    errorViewBinding.button.setOnClickListener {
      clickGuard.tryClick {
        viewModel.onRefreshButtonClicked()
      }
    }

    errorViewBinding.button.isVisible = true
    errorViewBinding.layout.isVisible = true
  }

  /**
   * The event always carries CONNECTION_TIMEOUT as its type name, whatever adError holds. Steps 0
   * and 1 share a title and differ only in description, and step 2 has its own title. Any other
   * count, 3 or more or negative, uses the final title, description and button text, while steps 0
   * to 2 share one button label.
   */
  open fun showNetworkErrorView(
    adError: AdError,
    failCount: Int,
  ) {
    viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.CONNECTION_TIMEOUT.name)

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.networkErrorImage))
    when (failCount) {
      0 -> {
        errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title)
        errorViewBinding.description.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_description_1st,
        )
        errorViewBinding.buttonTextView.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_button,
        )
      }

      1 -> {
        errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title)
        errorViewBinding.description.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_description_2nd,
        )
        errorViewBinding.buttonTextView.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_button,
        )
      }

      2 -> {
        errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title_3rd)
        errorViewBinding.description.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_description_3rd,
        )
        errorViewBinding.buttonTextView.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_button,
        )
      }

      else -> {
        errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_network_error_title_final)
        errorViewBinding.description.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_description_final,
        )
        errorViewBinding.buttonTextView.text = applicationContext.getString(
          R.string.zenvitec_feed_benefit_hub_network_error_button_final,
        )
      }
    }

    errorViewBinding.button.setOnClickListener {
      clickGuard.tryClick {
        viewModel.onRefreshButtonClicked()
      }
    }

    errorViewBinding.button.isVisible = true
    errorViewBinding.layout.isVisible = true
  }

  /**
   * The button goes straight to the privacy policy action without the click guard, so every tap
   * reaches onPrivacyPolicyButtonClicked.
   */
  open fun showPrivacyPolicyNotGrantedErrorView() {
    viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED.name)

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.privacyPolicyErrorImage))
    errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_privacy_policy_error_title)
    errorViewBinding.description.text = applicationContext.getString(
      R.string.zenvitec_feed_benefit_hub_privacy_policy_error_description,
    )
    errorViewBinding.buttonTextView.text = applicationContext.getString(
      R.string.zenvitec_feed_benefit_hub_privacy_policy_error_button,
    )
    errorViewBinding.button.setOnClickListener { viewModel.onPrivacyPolicyButtonClicked() }
    errorViewBinding.button.isVisible = true
    errorViewBinding.layout.isVisible = true
  }

  /**
   * Sends the literal USER_PROFILE_NOT_SET as its type name and, like the server error view, hides
   * the button, so no action is offered.
   */
  open fun showProfileNotSetErrorView() {
    viewModel.getBiEventTracker().sendEvent_Error_ErrorView("USER_PROFILE_NOT_SET")

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.userProfileErrorImage))
    errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.userProfileErrorTitle)
    errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.userProfileErrorDescription)
    errorViewBinding.button.isVisible = false
    errorViewBinding.layout.isVisible = true
  }

  open fun showServerErrorView() {
    viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.SERVER_ERROR.name)

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.serverErrorImage))
    errorViewBinding.title.text = applicationContext.getString(buzzAdFeedTheme.serverErrorTitle)
    errorViewBinding.description.text = applicationContext.getString(buzzAdFeedTheme.serverErrorDescription)
    errorViewBinding.button.isVisible = false
    errorViewBinding.layout.isVisible = true
  }

  /**
   * Unlike the other views, this one sets the click listener after making the layout visible. The
   * button opens the inquiry action rather than a refresh, and it does not use the click guard.
   */
  open fun showUnknownErrorView() {
    viewModel.getBiEventTracker().sendEvent_Error_ErrorView(AdError.AdErrorType.UNKNOWN.name)

    errorViewBinding.image.setImageDrawable(ContextCompat.getDrawable(applicationContext, buzzAdFeedTheme.unknownErrorImage))
    errorViewBinding.title.text = applicationContext.getString(R.string.zenvitec_feed_benefit_hub_unknown_error_title)
    errorViewBinding.description.text = applicationContext.getString(
      R.string.zenvitec_feed_benefit_hub_unknown_error_description,
    )
    errorViewBinding.buttonTextView.text = applicationContext.getString(
      R.string.zenvitec_feed_benefit_hub_unknown_error_button,
    )
    errorViewBinding.button.isVisible = true
    errorViewBinding.layout.isVisible = true
    errorViewBinding.button.setOnClickListener { viewModel.onInquiryButtonClicked() }
  }

  /**
   * Read from the SDK singleton on each access, so strings and drawables come from the application
   * context rather than the binding's own view context.
   */
  private val applicationContext: Context
    get() = BuzzAdBenefitBase.getInstance().core.applicationContext
}
