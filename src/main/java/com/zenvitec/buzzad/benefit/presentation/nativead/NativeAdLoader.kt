/*
 * Wraps AdsLoader for one unit. loadAds turns the params into a request config, drops image
 * creatives unless they are allowed, and wraps the remaining ads. The single-ad form and the Rx
 * form both build on the listener form of loadAds.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.Creative
import io.reactivex.Single

/**
 * Loads a unit's ads and wraps each as a [NativeAd]; results come on the main thread.
 */
class NativeAdLoader(private val unitId: String) {
    interface OnAdLoadedListener {
        fun onAdLoaded(nativeAd: NativeAd)

        fun onLoadError(error: AdError)
    }

    interface OnAdsLoadedListener {
        fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>)

        fun onLoadError(error: AdError)
    }

    /**
     * Created on the first load and reused by every later one.
     */
    private val adsLoader by lazy { AdsLoader(unitId) }

    fun loadAd(listener: OnAdLoadedListener, params: NativeAdLoaderParams) {
        loadAds(object : OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                // The collection is never empty here, because loadAds reports an empty result as
                // an error instead.
                listener.onAdLoaded(nativeAds.first())
            }

            override fun onLoadError(error: AdError) = listener.onLoadError(error)
        }, params)
    }

    fun loadAds(listener: OnAdsLoadedListener, params: NativeAdLoaderParams) {
        adsLoader.load(object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) {
                // When images are not enabled, only ads whose creative type is IMAGE are dropped,
                // and ads with no creative are kept. For example, three ads of which two are
                // images leave one.
                val nativeAds = ads.filter { params.imageTypesEnabled || it.creative?.type != IMAGE_TYPE }
                    .mapTo(ArrayList()) { NativeAd.fromAd(it, unitId) }
                // If filtering leaves nothing, for example when every ad was an image, the caller
                // gets EMPTY_RESPONSE rather than an empty list.
                if (nativeAds.isEmpty()) listener.onLoadError(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
                else listener.onAdsLoaded(nativeAds)
            }

            override fun onError(error: AdError) = listener.onLoadError(error)
        }, params.toAdRequestConfig(), RequestTarget.V3_ADS)
    }

    fun loadAds(params: NativeAdLoaderParams): Single<List<NativeAd>> = Single.create { emitter ->
        loadAds(object : OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) = emitter.onSuccess(nativeAds.toList())

            // tryOnError returns whether the error was delivered, and .let { } discards that value
            // so the override returns Unit. An error arriving after disposal is dropped instead of
            // being sent to the global handler.
            override fun onLoadError(error: AdError) = emitter.tryOnError(error).let { }
        }, params)
    }

    private companion object {
        val IMAGE_TYPE = Creative.Type.IMAGE
    }
}
