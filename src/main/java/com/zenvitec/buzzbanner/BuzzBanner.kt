/*
 * Holds the process-wide banner setup. The app id, secret, initialized flag and age verifier live
 * in the companion, so calling init or setBuzzBannerAgeVerifier on any instance affects every
 * loader and view. BannerSize converts sizes between this SDK and the ad library in both
 * directions.
 */
package com.zenvitec.buzzbanner

import com.zenrovel.cashblock.unit.adcash.AdAgeVerifier
import com.zenrovel.cashblock.unit.adcash.BannerAdSize

class BuzzBanner {

    companion object {
        var initialized = false
            private set
        var appId: String? = null
            private set
        var appSecret: String? = null
            private set
        internal var ageVerifier: BuzzBannerAgeVerifier = DefaultBuzzBannerAgeVerifier()
    }

    /**
     * Consults the companion verifier on every call, so a verifier set later is still used.
     */
    private val adCashAgeVerifier = object: AdAgeVerifier {
        override fun isVerified(): Boolean {
            return ageVerifier.isVerified()
        }
    }

    enum class BannerSize {
        W320XH50, W320XH100, DYNAMIC;

        companion object {
            fun convertToZenrovelSize(bannerSize: BannerSize): BannerAdSize {
                return when (bannerSize) {
                    W320XH50 -> BannerAdSize.W320XH50
                    W320XH100 -> BannerAdSize.W320XH100
                    DYNAMIC -> BannerAdSize.DYNAMIC
                }
            }

            fun convertToBuzzSize(bannerAdSize: BannerAdSize): BannerSize {
                // A library size with no counterpart here falls back to W320XH50.
                return when (bannerAdSize) {
                    BannerAdSize.W320XH50 -> W320XH50
                    BannerAdSize.W320XH100 -> W320XH100
                    BannerAdSize.DYNAMIC -> DYNAMIC
                    else -> W320XH50
                }
            }
        }
    }

    fun init(appId: String, appSecret: String) {
        Companion.appId = appId
        Companion.appSecret = appSecret
        // Loaders and views check appId and appSecret directly, while BuzzBannerView.onResume
        // checks this flag instead.
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun setBuzzBannerAgeVerifier(buzzBannerAgeVerifier: BuzzBannerAgeVerifier) {
        ageVerifier = buzzBannerAgeVerifier
    }

    var defaultBuzzBannerConfig: BuzzBannerConfig? = null

}
