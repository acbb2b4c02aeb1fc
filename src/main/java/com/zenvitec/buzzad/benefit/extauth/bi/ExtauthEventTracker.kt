/*
 * Sends the three login events under "login", each with one attribute: the provider count when the
 * view shows, and the provider key on a click and on a completed login.
 */
package com.zenvitec.buzzad.benefit.extauth.bi

import com.zenvitec.buzzad.benefit.BenefitBI

/**
 * Sends the login screen's BI events.
 */
class ExtauthEventTracker {
    fun trackLoginViewShown(providerCount: Int) {
        BenefitBI.trackEvent(null, "extauth_show", "login", mapOf("provider_count" to providerCount))
    }

    fun trackProviderClicked(providerKey: String) {
        BenefitBI.trackEvent(null, "extauth_click", "login", mapOf("provider" to providerKey))
    }

    fun trackLoggedIn(providerKey: String) {
        BenefitBI.trackEvent(null, "extauth_login", "login", mapOf("provider" to providerKey))
    }
}
