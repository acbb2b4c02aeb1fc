/*
 * Loads one network banner placement. It makes sure the ad SDK is started for the app key, builds
 * an AdPopcornSSPBannerAd sized from the BannerUnitSize, and loads it with this class as its
 * listener. SDK callbacks become BannerLoaderCallback calls that carry the answering network, and
 * errors that verifyBlocked accepts are mapped to BLOCKED. onPause, onResume and onDestroy pass
 * the host's lifecycle on to the banner view.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import android.content.Context
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnitSize

/** A network banner through the ad SDK's banner view. */
internal class BannerLoader(
    private val context: Context,
    private val placementAppKey: String,
    private val placementID: String,
    bannerUnitSize: BannerUnitSize,
    private val mediationExtra: Map<String, Any>,
    private val callback: BannerLoaderCallback,
) : BannerLoaderBase(bannerUnitSize), IBannerEventCallbackListener {
    override val loaderName: String = "BannerLoader"
    /**
     * Null until initSSP succeeds and again after onDestroy; the callbacks read it to find the
     * answering network.
     */
    private var banner: AdPopcornSSPBannerAd? = null

    override fun requestLoad() {
        // A blank app key fails with INVALID_APP_KEY and an UNKNOWN network, and no banner view is
        // made.
        AdsviseSettings.initSSP(context, placementAppKey, onFailed = {
            callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.INVALID_APP_KEY, AdsviserNetworkUnit.UNKNOWN))
        }) {
            banner = AdPopcornSSPBannerAd(context).apply {
                setPlacementAppKey(placementAppKey)
                setPlacementId(placementID)
                // W320XH50 is covered by the else branch; DYNAMIC becomes BANNER_ADAPTIVE_SIZE,
                // for example.
                setAdSize(
                    when (bannerUnitSize) {
                        BannerUnitSize.W320XH100 -> AdSize.BANNER_320x100
                        BannerUnitSize.W300XH250 -> AdSize.BANNER_300x250
                        BannerUnitSize.DYNAMIC -> AdSize.BANNER_ADAPTIVE_SIZE
                        else -> AdSize.BANNER_320x50
                    }
                )
                setRefreshTime(0)
                // Extras are passed as a new HashMap copy of the map; an empty map sets no extras
                // at all.
                if (mediationExtra.isNotEmpty()) setMediationExtras(HashMap(mediationExtra))
                // The listener is set before loadAd so that no result callback is missed.
                setBannerEventCallbackListener(this@BannerLoader)
                loadAd()
            }
        }
    }

    override fun OnBannerAdReceiveSuccess() {
        // The banner view itself is the loaded view; if it is already null, the success is
        // reported as EXCEPTION_LOADER_IS_NULL instead.
        banner?.let { callback.onLoaded(it, AdsviserNetworkUnit.fromValue(it.currentNetwork)) }
            ?: callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL, AdsviserNetworkUnit.UNKNOWN))
    }

    override fun OnBannerAdReceiveFailed(error: SSPErrorCode) {
        // Uses -1, which maps to UNKNOWN, when the banner is already gone.
        val network = AdsviserNetworkUnit.fromValue(banner?.currentNetwork ?: -1)
        // Errors that verifyBlocked accepts become BLOCKED, whose isBlocked is true; all others
        // keep the SDK's own code and message.
        callback.onFailed(
            if (AdsviseSettings.verifyBlocked(error)) AdsviserErrorUnit.of(AdsviserErrorUnit.BLOCKED, network)
            else AdsviserErrorUnit.of(error, network)
        )
    }

    override fun OnBannerAdClicked() = callback.onClicked()

    override fun onPause() {
        banner?.onPause()
    }

    override fun onResume() {
        banner?.onResume()
    }

    override fun onDestroy() {
        // Clears the listener before stopAd so that a late SDK callback cannot reach this loader's
        // callback after destroy.
        banner?.setBannerEventCallbackListener(null)
        banner?.stopAd()
        banner = null
    }
}
