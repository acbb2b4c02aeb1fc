/*
 * Declares storage for the consent flag and the last consent UI state, each as a setter and getter
 * pair.
 */
package com.zenvitec.buzzad.benefit.privacy.data.source

import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState

interface PrivacyPolicyDataSource {
    fun setAccepted(isAccepted: Boolean)

    fun isAccepted(): Boolean

    fun setUiState(state: PrivacyPolicyUiState)

    fun getUiState(): PrivacyPolicyUiState
}
