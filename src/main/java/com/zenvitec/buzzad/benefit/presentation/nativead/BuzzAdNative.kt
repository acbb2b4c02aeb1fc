/*
 * Loads native ads for one unit id. Each request is turned into NativeAdLoaderParams with refresh
 * always on and passed to a single NativeAdLoader created with the instance. The loader's
 * callbacks are then translated into the caller's AdLoadListener or AdsLoadListener.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.ad.AdError

class BuzzAdNative(val unitId: String) {
    private var adLoader: NativeAdLoader = NativeAdLoader(unitId)

    fun loadAd(nativeAdRequest: NativeAdRequest, adLoadListener: AdLoadListener) {
        // Only the image-type flag is taken from the request; no count is set for a single ad.
        adLoader.loadAd(
            object : NativeAdLoader.OnAdLoadedListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    adLoadListener.onAdLoaded(nativeAd)
                }

                override fun onLoadError(error: AdError) {
                    adLoadListener.onLoadFailed(error)
                }
            },
            NativeAdLoaderParams.Builder()
                .imageTypesEnabled(nativeAdRequest.imageTypeEnabled)
                .refresh(true)
                .build()
        )
    }

    /**
     * The count comes from the request's adCount, and the loaded collection is copied into a List
     * before it reaches the listener.
     */
    fun loadAds(nativeAdRequest: NativeAdsRequest, adsLoadListener: AdsLoadListener) {
        adLoader.loadAds(
            object : NativeAdLoader.OnAdsLoadedListener {
                override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                    adsLoadListener.onAdsLoaded(nativeAds.toList())
                }

                override fun onLoadError(error: AdError) {
                    adsLoadListener.onLoadFailed(error)
                }
            },
            NativeAdLoaderParams.Builder()
                .count(nativeAdRequest.adCount)
                .imageTypesEnabled(nativeAdRequest.imageTypeEnabled)
                .refresh(true)
                .build()
        )
    }

    interface AdsLoadListener {
        fun onAdsLoaded(nativeAds: List<NativeAd>)

        /**
         * Called when an ad request failed.
         *
         * @param adError The cause of the ad loading failure.
         */
        fun onLoadFailed(adError: AdError)
    }

    /**
     * Single-ad counterpart of AdsLoadListener, used by loadAd.
     */
    interface AdLoadListener {
        fun onAdLoaded(nativeAd: NativeAd)

        fun onLoadFailed(adError: AdError)
    }
}
