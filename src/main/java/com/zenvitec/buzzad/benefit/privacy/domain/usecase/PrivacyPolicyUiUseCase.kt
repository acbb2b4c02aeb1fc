/*
 * Exposes the privacy-policy UI state held by the repository and lets module-internal code ask the
 * repository to initialise that state.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.usecase

import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository

class PrivacyPolicyUiUseCase(private val privacyPolicyRepository: PrivacyPolicyRepository) {
    /**
     * Each read goes to the repository, so nothing is cached here.
     */
    val privacyPolicyUiState: PrivacyPolicyUiState
        get() = privacyPolicyRepository.getPrivacyPolicyState()

    internal fun initPrivacyPolicyRemoteConfigStatus() {
        privacyPolicyRepository.initPrivacyPolicyUiState()
    }
}
