/*
 * Turns a callback-based native ad load into an RxJava Single.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single

internal object FeedInterstitialAdLoader {

    fun loadNativeAd(unitId: String): Single<NativeAd> {
        // Nothing loads until the Single is subscribed, and each subscription makes a new
        // NativeAdLoader. A loaded ad becomes success, and an AdError becomes the error.
        return Single.create { emitter ->
            NativeAdLoader(unitId).loadAd(
                object : NativeAdLoader.OnAdLoadedListener {
                    override fun onAdLoaded(nativeAd: NativeAd) {
                        emitter.onSuccess(nativeAd)
                    }

                    override fun onLoadError(error: AdError) {
                        emitter.onError(error)
                    }
                },
                NativeAdLoaderParams.Builder().count(1).refresh(true).build(),
            )
        }
    }
}
