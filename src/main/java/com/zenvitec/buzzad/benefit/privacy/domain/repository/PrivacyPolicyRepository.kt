/*
 * Declares consent storage plus reading and refreshing the UI state, which
 * PrivacyPolicyRepositoryImpl implements.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.repository

import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState

interface PrivacyPolicyRepository {
    fun updateAcceptedStatus(isAccepted: Boolean)

    fun isAccepted(): Boolean

    fun getPrivacyPolicyState(): PrivacyPolicyUiState

    fun initPrivacyPolicyUiState()
}
