/*
 * Writes with apply, which updates the in-memory preferences at once and the disk later.
 */
package com.zenvitec.buzzad.benefit.privacy.data.source

import android.content.SharedPreferences
import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState

/**
 * Keeps the consent and the last UI state the server gave in the SDK's preferences.
 */
class PrivacyPolicyLocalDataSource(private val preferences: SharedPreferences) : PrivacyPolicyDataSource {
    override fun setAccepted(isAccepted: Boolean) {
        preferences.edit().putBoolean(KEY_ACCEPTED, isAccepted).apply()
    }

    /**
     * With no entry yet, consent reads as not accepted.
     */
    override fun isAccepted(): Boolean = preferences.getBoolean(KEY_ACCEPTED, false)

    override fun setUiState(state: PrivacyPolicyUiState) {
        // Stored by the constant's name.
        preferences.edit().putString(KEY_UI_STATE, state.name).apply()
    }

    override fun getUiState(): PrivacyPolicyUiState =
        preferences.getString(KEY_UI_STATE, null)
            ?.let { name -> PrivacyPolicyUiState.values().firstOrNull { it.name == name } }
            ?: PrivacyPolicyUiState.UNKNOWN

    private companion object {
        const val KEY_ACCEPTED = "com.zenvitec.buzzad.benefit.privacy.ACCEPTED"
        const val KEY_UI_STATE = "com.zenvitec.buzzad.benefit.privacy.UI_STATE"
    }
}
