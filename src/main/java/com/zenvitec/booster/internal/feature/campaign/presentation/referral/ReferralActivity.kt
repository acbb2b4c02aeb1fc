/*
 * Screen where the user enters a referral code, verifies it, then authorizes it to claim a
 * campaign reward. onCreate injects dependencies from the BuzzBooster referral component, builds
 * the view model, wires the views and starts observing before asking the view model for its first
 * state. Each emitted state hides the progress bar and is then rendered as Idle, Verified,
 * Authorized, Loading or Error. Verified locks the input and enables the complete button.
 * Authorized opens the reward dialog, and the activity finishes once that dialog leaves the
 * window.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityReferralBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState.Authorized
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState.Error
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState.Idle
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState.Verified
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.util.distinctUntilChanged
import javax.inject.Inject

@ReferralScope
internal class ReferralActivity: DestroyableAppCompatActivity(), CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {

    @Inject
    internal lateinit var viewModelFactory: ReferralViewModelFactory

    private lateinit var binding: BstActivityReferralBinding
    private lateinit var viewModel: ReferralViewModel
    private lateinit var rewardMessageDialog: CampaignRewardMessageDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!injectDependencies()) {
            finish()
            return
        }

        binding = BstActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ReferralViewModel::class.java)

        // setupViews must run before any state is rendered, because showAuthorized uses the
        // lateinit rewardMessageDialog created there.
        setupViews()
        observeViewState()

        viewModel.loadInitialState()

        UserEventTracker.track(UserEventType.PAGE_VISIT, mapOf(UserEventValueKey.PAGE_NAME to PAGE_NAME))
    }

    private fun injectDependencies(): Boolean {
        // The result is true only when the component exists, which is also the only case in which
        // inject was called.
        BuzzBooster.referralComponent?.inject(this)

        return (BuzzBooster.referralComponent != null)
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun setupViews() {
        binding.toolbar.setTitle(R.string.bst_referral_title)
        binding.toolbar.setIconOnClickListener { finish() }

        binding.guideMessageTextView.setText(R.string.bst_referral_code_guide_message)
        binding.referralCodeEditText.setHint(R.string.bst_referral_input_code_text)

        rewardMessageDialog = CampaignRewardMessageDialog(this)
        rewardMessageDialog.listener = this
    }

    private fun observeViewState() {
        // distinctUntilChanged drops consecutive equal states, so they do not rebind listeners or
        // repeat event tracking. Because hideLoading runs first for every state, Loading is the
        // only state that leaves the progress bar visible.
        viewModel.viewState.distinctUntilChanged().observe(this, { state ->
            hideLoading()

            renderState(state)
        })
    }

    /**
     * Closing the reward dialog ends the referral flow by closing this screen.
     */
    override fun onCampaignRewardMessageDialogDetachedFromWindow() {
        finish()
    }

    private fun renderState(state: ReferralViewModel.ViewState) {
        when (state) {
            is Idle -> showIdle(state)
            is Verified -> showVerified(state)
            is Authorized -> showAuthorized(state)
            is ReferralViewModel.ViewState.Loading -> showLoading()
            is Error -> showError(state)
        }
    }

    /**
     * Idle state: the verify button is active in the brand color, the complete button is greyed
     * out with its listener removed, and the code field accepts text.
     */
    private fun showIdle(state: Idle) {
        val primaryColor = state.brandColorTheme.getPrimaryColor(this)
        val overlayTextColor = ContextCompat.getColor(this, R.color.bst_text_overlay)
        val disabledButtonColor = ContextCompat.getColor(this, R.color.bst_background_moderate)
        val supportiveTextColor = ContextCompat.getColor(this, R.color.bst_text_supportive)
        binding.verificationButton.run {
            setTextColor(overlayTextColor)
            setBackgroundColor(primaryColor)
            setText(R.string.bst_referral_verify)
            setOnClickListener {
                // The code is read when the button is tapped, not when Idle is rendered, so it
                // reflects the latest typing.
                val enteredCode = binding.referralCodeEditText.text.toString()

                viewModel.verify(code = enteredCode)

                hideKeyboard(this@ReferralActivity)

                UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRM_BUTTON_CLICK)
            }
        }
        binding.completeButton.run {
            setTextColor(supportiveTextColor)
            setBackgroundColor(disabledButtonColor)
            setOnClickListener(null)
        }

        binding.referralCodeEditText.inputType = InputType.TYPE_CLASS_TEXT
    }

    private fun hideKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft keyboard is dismissed using the root view's window token; the context argument
        // is only used to look up the input method service.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Verified state: the verify button turns into a passive success label, the complete button
     * takes the brand color and becomes tappable, and the field is locked.
     */
    private fun showVerified(state: Verified) {
        val primaryColor = state.brandColorTheme.getPrimaryColor(this)
        val secondaryVariantColor = state.brandColorTheme.getSecondaryVariantColor(this)
        val overlayTextColor = ContextCompat.getColor(this, R.color.bst_text_overlay)

        binding.verificationButton.run {
            setTextColor(primaryColor)
            setBackgroundColor(secondaryVariantColor)
            setText(R.string.bst_referral_verify_success)
            setOnClickListener(null)
        }
        binding.completeButton.run {
            setTextColor(overlayTextColor)
            setBackgroundColor(primaryColor)

            isClickable = true
            setOnClickListener {
                val verifiedCode = binding.referralCodeEditText.text.toString()

                // This blocks repeated taps while authorize is pending. showError re-enables the
                // button if authorization fails.
                isClickable = false
                viewModel.authorize(verifiedCode)
                UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZE_BUTTON_CLICK)
            }
        }

        // TYPE_NULL stops text entry, so the verified code cannot be changed before it is
        // authorized.
        binding.referralCodeEditText.inputType = InputType.TYPE_NULL
        UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRMED)
    }

    private fun showAuthorized(state: Authorized) {
        // The dialog and its listener were set up in setupViews. Dismissing the dialog leads to
        // finish through onCampaignRewardMessageDialogDetachedFromWindow.
        rewardMessageDialog.showWithContent(state.campaignRewardMessage, state.brandColorTheme.getPrimaryColor(this@ReferralActivity))
        UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZED)
    }

    private fun showError(state: Error) {
        val toast = CustomToast(binding.root)
        // If both message and messageStringRes are non-null, two toasts are shown, one after the
        // other.
        state.message?.let { toast.show(it) }
        state.messageStringRes?.let { toast.show(it) }
        // This re-enables a complete button that a failed authorize tap had disabled.
        binding.completeButton.isClickable = true
    }

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag {
        return BuzzBoosterActivityTag.REFERRAL
    }

    companion object {
        private const val PAGE_NAME = "referral"

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }

        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, ReferralActivity::class.java)
        }
    }
}
