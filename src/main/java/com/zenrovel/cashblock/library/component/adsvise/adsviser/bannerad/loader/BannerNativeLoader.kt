/*
 * Loads one native placement for the banner slot. Once the ad SDK is started for the app key, it
 * inflates the module's native container layout, finds the AdPopcornSSPNativeAd inside it, and
 * loads with this class as its listener. Results go to the BannerLoaderCallback with the network
 * read from that view, and errors that verifyBlocked accepts become BLOCKED. Unlike BannerLoader
 * it passes no mediation extras or size, and it keeps the base no-ops for pause and resume.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import android.content.Context
import android.view.LayoutInflater
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.R
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnitSize

/** A network native ad shown in the banner slot, in the module's native container. */
internal class BannerNativeLoader(
    private val context: Context,
    private val placementAppKey: String,
    private val placementID: String,
    bannerUnitSize: BannerUnitSize,
    private val callback: BannerLoaderCallback,
) : BannerLoaderBase(bannerUnitSize), INativeAdEventCallbackListener {
    override val loaderName: String = "BannerNativeLoader"
    /**
     * Null until initSSP succeeds and again after onDestroy.
     */
    private var ssp: AdPopcornSSPNativeAd? = null

    /**
     * A missing view gives -1, which maps to UNKNOWN.
     */
    private fun network() = AdsviserNetworkUnit.fromValue(ssp?.currentNetwork ?: -1)

    override fun requestLoad() {
        // A blank app key fails with INVALID_APP_KEY, and nothing is inflated.
        AdsviseSettings.initSSP(context, placementAppKey, onFailed = {
            callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.INVALID_APP_KEY, AdsviserNetworkUnit.UNKNOWN))
        }) {
            // Inflated without a parent; only the AdPopcornSSPNativeAd found inside is kept, and
            // that view is what onLoaded later receives.
            ssp = LayoutInflater.from(context).inflate(R.layout.acb_library_component_adsvise_container_native, null)
                .findViewById<AdPopcornSSPNativeAd>(R.id.adsvise_native_container).apply {
                    setPlacementAppKey(placementAppKey)
                    setPlacementId(placementID)
                    // The listener is set before loadAd so that no result is missed.
                    setNativeAdEventCallbackListener(this@BannerNativeLoader)
                    loadAd()
                }
        }
    }

    override fun onNativeAdLoadSuccess() {
        // If the view is already null, the success is reported as EXCEPTION_LOADER_IS_NULL.
        ssp?.let { callback.onLoaded(it, network()) }
            ?: callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL, AdsviserNetworkUnit.UNKNOWN))
    }

    override fun onNativeAdLoadFailed(error: SSPErrorCode) {
        // Blocked errors become BLOCKED; others keep the SDK's code and message, both tagged with
        // the current network.
        callback.onFailed(
            if (AdsviseSettings.verifyBlocked(error)) AdsviserErrorUnit.of(AdsviserErrorUnit.BLOCKED, network())
            else AdsviserErrorUnit.of(error, network())
        )
    }

    /**
     * Impression and hide events are not forwarded, because BannerLoaderCallback has no methods
     * for them.
     */
    override fun onImpression() {}

    override fun onAdHidden() {}

    override fun onClicked() = callback.onClicked()

    override fun onDestroy() {
        // Clears the listener before destroy so that no late SDK event reaches the callback.
        ssp?.setNativeAdEventCallbackListener(null)
        ssp?.destroy()
        ssp = null
    }
}
