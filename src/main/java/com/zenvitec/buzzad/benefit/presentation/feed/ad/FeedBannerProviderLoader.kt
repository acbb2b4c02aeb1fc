/*
 * Caches SDK banner providers per native ad. loadBannerProvider replays the cached result when the
 * ad is already in the map. Otherwise it loads through the factory with a timeout and records the
 * outcome on the main thread. A null map value means a load was attempted but failed, which
 * hasAttemptedBannerLoad separates from never tried. clear destroys the loaded providers and
 * cancels pending loads.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.buzzad.benefit.core.models.CreativeBannerSdk
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single
import java.util.HashMap
import java.util.concurrent.TimeUnit

class FeedBannerProviderLoader(
    private val sdkBannerProviderFactory: SdkBannerProviderFactory,
) {
    /**
     * Keyed by NativeAd, so lookups depend on its equals and hashCode; null values record
     * failures.
     */
    private val bannerProviderMap = HashMap<NativeAd, SdkBannerProvider?>()
    private val disposables = CompositeDisposable()

    fun getBannerProvider(nativeAd: NativeAd): SdkBannerProvider? = bannerProviderMap[nativeAd]

    fun hasAttemptedBannerLoad(nativeAd: NativeAd): Boolean = bannerProviderMap.containsKey(nativeAd)

    fun loadBannerProvider(
        context: Context,
        nativeAd: NativeAd,
    ): Single<SdkBannerProvider> {
        // The body runs on each subscription, so nothing loads until the Single is subscribed.
        return Single.create<SdkBannerProvider> { emitter ->
            val creative = nativeAd.ad.creative as CreativeBannerSdk
            if (bannerProviderMap.containsKey(nativeAd)) {
                if (!emitter.isDisposed) {
                    // A cached null is reported as a "No fill" error.
                    bannerProviderMap[nativeAd]?.let { emitter.onSuccess(it) }
                        ?: emitter.tryOnError(IllegalStateException("No fill"))
                }
            } else {
                // A load that runs longer than 5 s times out and is then cached as a failure.
                // Results are observed on the scheduler given by AndroidSchedulers.mainThread() before the map is
                // written.
                val disposable = sdkBannerProviderFactory.create(context, creative.getAdnAdLoadData())
                    .timeout(BANNER_LOAD_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { adnProvider ->
                            bannerProviderMap[nativeAd] = adnProvider
                            adnProvider?.let { emitter.onSuccess(it) }
                        },
                        {
                            bannerProviderMap[nativeAd] = null
                            emitter.tryOnError(it)
                        },
                    )
                // The subscription is tracked so that clear can cancel loads still in flight.
                disposables.add(disposable)
            }
        }
    }

    fun onBannerRefreshFailed(nativeAd: NativeAd) {
        // Replaces any cached provider with null, so later loads for this ad fail with "No fill"
        // and isFilled stops counting it.
        bannerProviderMap[nativeAd] = null
    }

    fun isFilled(): Boolean {
        // This counts loaded providers only, so null failures do not count as filled.
        return bannerProviderMap.values.filterNotNull().isNotEmpty()
    }

    fun clear() {
        // Providers are destroyed before the map is emptied, since the map is the only place that
        // holds them; pending loads are disposed after that.
        bannerProviderMap.values.forEach { it?.onDestroy() }
        bannerProviderMap.clear()
        disposables.clear()
    }

    companion object {
        private const val BANNER_LOAD_TIMEOUT_MILLIS = 5000L
    }
}
