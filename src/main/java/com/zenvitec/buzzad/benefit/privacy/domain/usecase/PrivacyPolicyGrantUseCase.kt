/*
 * Records whether the privacy policy was accepted and tells registered listeners about each
 * change. It holds no state of its own. Listener registration is passed straight to the event
 * manager.
 */
package com.zenvitec.buzzad.benefit.privacy.domain.usecase

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventListener
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository

class PrivacyPolicyGrantUseCase(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    private val privacyPolicyEventManager: PrivacyPolicyEventManager
) {

    fun updateAcceptedStatus(isAccepted: Boolean) {
        // The repository is written first and listeners are notified afterwards; the event carries
        // the same flag that was stored.
        privacyPolicyRepository.updateAcceptedStatus(isAccepted)
        privacyPolicyEventManager.sendPrivacyPolicyUpdatedEvent(isAccepted)
    }

    fun isAccepted(): Boolean {
        return privacyPolicyRepository.isAccepted()
    }

    fun registerPrivacyPolicyUpdateListener(listener: PrivacyPolicyEventListener) {
        privacyPolicyEventManager.registerPrivacyPolicyUpdatedEventListener(listener)
    }

    fun unregisterPrivacyPolicyUpdateListener(listener: PrivacyPolicyEventListener) {
        privacyPolicyEventManager.unregisterPrivacyPolicyUpdatedEventListener(listener)
    }
}
