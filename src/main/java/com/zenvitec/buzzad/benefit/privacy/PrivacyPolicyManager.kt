/*
 * Sends consent reads and writes to the grant use case and the server-driven visibility of the
 * consent UI to the UI use case. canAllocateAd combines both, and showConsentUI pairs a one-shot
 * listener with the consent sheet.
 */
package com.zenvitec.buzzad.benefit.privacy

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase

/**
 * The user's consent to the privacy policy, and whether ads may be allocated without it.
 */
class PrivacyPolicyManager(
    val privacyPolicyGrantUseCase: PrivacyPolicyGrantUseCase,
    val privacyPolicyUiUseCase: PrivacyPolicyUiUseCase,
) {
    /**
     * Read from the use case on each access, not cached.
     */
    val isConsentGranted: Boolean
        get() = privacyPolicyGrantUseCase.isAccepted()

    fun grantConsent() = privacyPolicyGrantUseCase.updateAcceptedStatus(true)

    fun revokeConsent() = privacyPolicyGrantUseCase.updateAcceptedStatus(false)

    /**
     * Where the server shows the consent UI, ads wait for consent; elsewhere they are allocated.
     */
    fun canAllocateAd(): Boolean =
        privacyPolicyUiUseCase.privacyPolicyUiState != PrivacyPolicyUiState.VISIBLE || isConsentGranted

    /**
     * Reads from the server whether the consent UI is shown for this app.
     */
    fun initPrivacyPolicyUiState() = privacyPolicyUiUseCase.initPrivacyPolicyRemoteConfigStatus()

    /**
     * Shows the consent sheet over [context] (a FragmentActivity); [listener] hears the user's
     * answer once: true when granted, false when refused or closed.
     */
    fun showConsentUI(context: Context, listener: PrivacyPolicyEventListener) {
        // Registered before the sheet is shown, so no answer can arrive before it.
        privacyPolicyGrantUseCase.registerPrivacyPolicyUpdateListener(object : PrivacyPolicyEventListener {
            override fun onUpdated(isUpdated: Boolean) {
                // Removes itself first, so the caller hears one answer even if consent changes
                // again later.
                privacyPolicyGrantUseCase.unregisterPrivacyPolicyUpdateListener(this)
                listener.onUpdated(isUpdated)
            }
        })
        // The context must be a FragmentActivity; any other context fails this cast.
        PrivacyPolicyFragment().show((context as FragmentActivity).supportFragmentManager, PrivacyPolicyFragment.TAG)
    }
}
