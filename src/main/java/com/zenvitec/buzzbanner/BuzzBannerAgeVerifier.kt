/*
 * A single-method contract, queried synchronously, that answers with a plain yes or no.
 */
package com.zenvitec.buzzbanner

/** The host app's answer to whether its user passed the age check the banners ask for. */
interface BuzzBannerAgeVerifier {
    fun isVerified(): Boolean
}
