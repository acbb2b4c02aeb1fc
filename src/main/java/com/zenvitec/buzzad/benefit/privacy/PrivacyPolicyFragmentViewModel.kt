/*
 * Drives the privacy-consent bottom sheet. The view posts Intents through setIntent, a forever
 * observer routes each one to a handler, and each handler updates consent through
 * PrivacyPolicyManager, logs an analytics event and publishes a ViewState for the view to render.
 * The checked flag gates granting. The dismissed flag records that the user already decided, so
 * clearing the ViewModel revokes consent only when there is neither a decision nor an existing
 * grant. A policy-update listener is registered at construction and removed when the manager
 * reports an update or when the ViewModel is cleared.
 */
package com.zenvitec.buzzad.benefit.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.zenvitec.buzzad.benefit.privacy.bi.PrivacyPolicyEventTracker

internal class PrivacyPolicyFragmentViewModel(private val privacyPolicyManager: PrivacyPolicyManager) :
    ViewModel() {
    /**
     * Because intents is observed forever, setting its value hands the intent to dispatchIntent at
     * once; LiveData requires setValue on the main thread.
     */
    private val intents = MutableLiveData<Intent>()
    private val intentObserver = Observer<Intent> { privacyPolicyIntent ->
        dispatchIntent(privacyPolicyIntent)
    }
    /**
     * Null means nothing is pending; onCreated writes null so an observer attaching later gets
     * null instead of a stale state such as DestroyView.
     */
    private val viewState = MutableLiveData<ViewState?>()
    private val checked = MutableLiveData(false)

    /**
     * Set after a grant or revoke, so onCleared does not record a second refusal.
     */
    private var dismissed = false
    private val eventTracker = PrivacyPolicyEventTracker()
    private val privacyPolicyGrantListener = object : PrivacyPolicyEventListener {
        override fun onUpdated(isUpdated: Boolean) {
            onPolicyUpdated(isUpdated)
        }
    }

    init {
        intents.observeForever(intentObserver)
        registerGrantListener()
        eventTracker.trackEvent(
            PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_SHOW,
            PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_CONSENT
        )
    }

    // Closing the sheet without any decision counts as a refusal.
    private fun handleUnconsented() {
        if (!privacyPolicyManager.isConsentGranted && !dismissed) {
            onRevokeClicked()
        }
    }

    private fun dispatchIntent(intent: Intent) {
        when (intent) {
            is Intent.ToggleCheckBox -> toggleCheckBox()
            is Intent.GrantPolicyConsent -> onGrantClicked()
            is Intent.RevokePolicyConsent -> onRevokeClicked()
            is Intent.OpenPrivacyPolicyWebView -> onOpenWebPageClicked()
        }
    }

    /**
     * A false update is ignored; a true one stops listening and closes the sheet.
     */
    private fun onPolicyUpdated(isUpdated: Boolean) {
        if (isUpdated) {
            unregisterGrantListener()
            viewState.value = ViewState.DestroyView
        }
    }

    private fun onGrantClicked() {
        // With the box unchecked, tapping grant only shows the notice: nothing is granted, no
        // event is logged and dismissed stays false.
        if (checked.value == true) {
            privacyPolicyManager.grantConsent()
            eventTracker.trackEvent(
                PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_CLICK,
                PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_CONSENT_AGREE
            )
            dismissed = true
            viewState.value = ViewState.DestroyView
        } else {
            viewState.value = ViewState.NoticeNeedToCheckBoxChecked
        }
    }

    private fun onOpenWebPageClicked() {
        viewState.value = ViewState.OpenPrivacyPolicyWebView
        eventTracker.trackEvent(
            PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_CLICK,
            PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_ENTER_WEBPAGE
        )
    }

    private fun onRevokeClicked() {
        privacyPolicyManager.revokeConsent()
        eventTracker.trackEvent(
            PrivacyPolicyEventTracker.EventType.BOTTOMSHEET_CLICK,
            PrivacyPolicyEventTracker.EventName.PRIVACY_POLICY_CONSENT_DISAGREE
        )
        dismissed = true
        viewState.value = ViewState.DestroyView
    }

    private fun toggleCheckBox() {
        // A missing value counts as unchecked, so the first toggle goes from false to true and
        // emits ToggleCheckbox(true).
        val current = checked.value ?: false
        checked.value = !current
        viewState.value = ViewState.ToggleCheckbox(checked.value ?: false)
    }

    sealed class Intent {
        object ToggleCheckBox : Intent()
        object GrantPolicyConsent : Intent()
        object RevokePolicyConsent : Intent()
        object OpenPrivacyPolicyWebView : Intent()
    }

    sealed class ViewState {
        object DestroyView : ViewState()
        object NoticeNeedToCheckBoxChecked : ViewState()
        class ToggleCheckbox(val checked: Boolean) : ViewState()
        object OpenPrivacyPolicyWebView : ViewState()
    }

    /**
     * The intent observer is removed first so no intent is handled during teardown; an undecided
     * sheet is then revoked before the listener is dropped.
     */
    override fun onCleared() {
        super.onCleared()
        intents.removeObserver(intentObserver)
        handleUnconsented()
        unregisterGrantListener()
    }

    private fun registerGrantListener() {
        privacyPolicyManager.privacyPolicyGrantUseCase.registerPrivacyPolicyUpdateListener(
            privacyPolicyGrantListener
        )
    }

    private fun unregisterGrantListener() {
        privacyPolicyManager.privacyPolicyGrantUseCase.unregisterPrivacyPolicyUpdateListener(
            privacyPolicyGrantListener
        )
    }

    val state: LiveData<ViewState?>
        get() = viewState

    val isCheckedPrivacyPolicyGrant: LiveData<Boolean>
        get() = checked

    fun onCreated() {
        viewState.value = null
    }

    fun setIntent(intent: Intent) {
        intents.value = intent
    }
}
