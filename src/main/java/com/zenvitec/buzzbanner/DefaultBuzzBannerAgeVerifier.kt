/*
 * A constant implementation: isVerified returns true on every call, with no state and no checks.
 */
package com.zenvitec.buzzbanner

/**
 * Used until the host app sets its own verifier: a host with no age check of its own serves all
 * its users, so they count as verified.
 */
class DefaultBuzzBannerAgeVerifier : BuzzBannerAgeVerifier {
    override fun isVerified(): Boolean = true
}
