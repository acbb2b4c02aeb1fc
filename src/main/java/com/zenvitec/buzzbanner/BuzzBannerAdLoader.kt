/*
 * Adapts the ad library's banner loader to BuzzBanner types. Sizes are converted on the way in and
 * on the way out, library errors become AdError, and clicks pass straight through. The caller
 * requests an ad and forwards lifecycle calls, which are passed on unchanged.
 */
package com.zenvitec.buzzbanner

import android.content.Context
import android.view.View
import com.zenrovel.cashblock.unit.adcash.AppKeySetting
import com.zenrovel.cashblock.unit.adcash.BannerAdSize
import com.zenrovel.cashblock.unit.adcash.loader.BannerAdLoader
import com.zenvitec.lib.BuzzLog

class BuzzBannerAdLoader(
    context: Context,
    placementId: String,
    bannerSize: BuzzBanner.BannerSize,
    private val listener: BuzzBannerAdLoaderListener
) {

    interface BuzzBannerAdLoaderListener {
        fun onFailed(error: AdError)
        fun onLoaded(adView: View, bannerSize: BuzzBanner.BannerSize)
        fun onClicked()
    }

    /**
     * Declared before the init block, so it already exists when the app key is applied there.
     */
    private val bannerAdLoader: BannerAdLoader = BannerAdLoader(
        context,
        placementId,
        BuzzBanner.BannerSize.convertToZenrovelSize(bannerSize),
        object : BannerAdLoader.BannerListener {
            override fun onFailed(error: com.zenrovel.cashblock.unit.adcash.AdError) {
                listener.onFailed(AdError(error.errorMessage))
            }

            override fun onLoaded(adView: View, size: BannerAdSize) {
                listener.onLoaded(adView, BuzzBanner.BannerSize.convertToBuzzSize(size))
            }

            override fun onClicked() {
                listener.onClicked()
            }
        }
    )

    init {
        // The credentials and the age verification result are read only once, here. A later init
        // or verifier change does not reach an existing loader.
        if (BuzzBanner.appId != null && BuzzBanner.appSecret != null) {
            bannerAdLoader.setAppKeySetting(
                AppKeySetting(
                    BuzzBanner.appId!!,
                    BuzzBanner.appSecret!!,
                    BuzzBanner.ageVerifier.isVerified()
                )
            )
        } else {
            val message =
                "BuzzBanner is not initialized. appId: ${BuzzBanner.appId}, appSecret: ${if (BuzzBanner.appSecret == null) "null" else "set"}"
            BuzzLog.e("BuzzBannerAdLoader", message)
            // This failure is delivered from inside the constructor, before the caller has the
            // loader. The message shows only whether the secret is set, never its value.
            listener.onFailed(AdError(message))
        }
    }

    fun onResume() {
        bannerAdLoader.onResume()
    }

    fun onPause() {
        bannerAdLoader.onPause()
    }

    fun onDestroy() {
        bannerAdLoader.onDestroy()
    }

    fun requestAd() {
        bannerAdLoader.requestAd()
    }

    companion object
}
