/*
 * Shows the consent bottom sheet, sends every tap to the view model as an intent and then renders
 * the view model's state: dismissing, showing the required notice, redrawing the checkbox or
 * opening the policy page. The view model comes from ViewModelProvider, so it outlives
 * configuration changes, and it is given the privacy manager from the base component.
 */
package com.zenvitec.buzzad.benefit.privacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.base.databinding.BuzzBaseViewPrivacyPolicyFragmentBinding
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyFragmentViewModel.Intent as PolicyIntent
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyFragmentViewModel.ViewState

/**
 * The consent sheet: agreeing needs the box ticked; closing it undecided counts as a refusal
 * (the view model revokes when it is cleared).
 */
internal class PrivacyPolicyFragment : BottomSheetDialogFragment() {
    /**
     * Lazy so the provider is reached only once the fragment exists; the factory ignores
     * modelClass and always builds this view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PrivacyPolicyFragmentViewModel(
                BuzzAdBenefitBase.getInstance().getBenefitBaseComponent().privacyPolicyManager()
            ) as T
        }).get(PrivacyPolicyFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BuzzBaseViewPrivacyPolicyFragmentBinding.inflate(inflater, container, false)
        binding.privacyPolicyCheckImageView.setOnClickListener { viewModel.setIntent(PolicyIntent.ToggleCheckBox) }
        binding.privacyPolicyLinkTextView.setOnClickListener { viewModel.setIntent(PolicyIntent.OpenPrivacyPolicyWebView) }
        binding.privacyPolicyGrantButton.setOnClickListener { viewModel.setIntent(PolicyIntent.GrantPolicyConsent) }
        binding.privacyPolicyExitButton.setOnClickListener { viewModel.setIntent(PolicyIntent.RevokePolicyConsent) }
        // Runs before the state is observed, so a state it sets is delivered on the first
        // observation.
        viewModel.onCreated()
        // Tied to the view's lifecycle, so updates stop with the view and a recreated view gets
        // the latest state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.DestroyView -> dismissAllowingStateLoss()
                is ViewState.NoticeNeedToCheckBoxChecked -> binding.privacyPolicyRequiredTextView.visibility = View.VISIBLE
                is ViewState.ToggleCheckbox -> {
                    // The checkbox is an image switched between the platform's on and off
                    // drawables.
                    binding.privacyPolicyCheckImageView.setImageResource(
                        if (state.checked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
                    )
                    // Checking hides the required notice; unchecking does not show it again until
                    // a NoticeNeedToCheckBoxChecked state arrives.
                    if (state.checked) binding.privacyPolicyRequiredTextView.visibility = View.GONE
                }
                is ViewState.OpenPrivacyPolicyWebView -> openPolicyPage()
                // A null state draws nothing.
                null -> Unit
            }
        }
        return binding.root
    }

    private fun openPolicyPage() {
        try {
            // Opens the policy address from string resources in any app that handles ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.buzz_base_privacy_policy_url))))
        } catch (e: ActivityNotFoundException) {
            // No browser: the sheet stays open.
        }
    }

    companion object {
        /**
         * The tag the manager uses when it shows the sheet.
         */
        const val TAG = "PrivacyPolicyFragment"
    }
}
