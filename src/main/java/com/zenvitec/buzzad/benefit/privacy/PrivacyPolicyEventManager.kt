/*
 * Keeps a set of consent listeners and calls each of them with the new consent value.
 */
package com.zenvitec.buzzad.benefit.privacy

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells the registered listeners when the user's privacy consent changes.
 */
class PrivacyPolicyEventManager {
    /**
     * Copy-on-write lets a listener unregister itself during a send, which still runs over the
     * earlier snapshot; adding the same listener twice keeps one.
     */
    private val listeners = CopyOnWriteArraySet<PrivacyPolicyEventListener>()

    fun registerPrivacyPolicyUpdatedEventListener(listener: PrivacyPolicyEventListener) {
        listeners.add(listener)
    }

    fun unregisterPrivacyPolicyUpdatedEventListener(listener: PrivacyPolicyEventListener) {
        listeners.remove(listener)
    }

    fun sendPrivacyPolicyUpdatedEvent(isAccepted: Boolean) {
        listeners.forEach { it.onUpdated(isAccepted) }
    }
}
