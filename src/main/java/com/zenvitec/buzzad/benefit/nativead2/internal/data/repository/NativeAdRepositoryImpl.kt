/*
 * Loads native ads for one unit ID from the ad loader and wraps the request in RxJava scheduling.
 * Each request builds loader parameters from the count and refresh flag, fails if no result
 * arrives within the timeout, runs on the IO scheduler and delivers its result on the Android main
 * thread.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.data.repository

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class NativeAdRepositoryImpl(unitId: String): NativeAdRepository {
    private val loader = NativeAdLoader(unitId)

    private fun requestNativeAds(count: Int, refresh: Boolean): Single<List<NativeAd>> {
        // Image types and the large SDK banner type are always turned off; only the count and the
        // refresh flag change from call to call.
        val nativeAdLoaderParams = NativeAdLoaderParams.Builder()
            .count(count)
            .imageTypesEnabled(false)
            .sdkBannerLargeTypeEnabled(false)
            .refresh(refresh)
            .build()

        return loader.loadAds(nativeAdLoaderParams)
            .timeout(TIMEOUT_REQUEST_NATIVE_ADS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadNativeAds(
        count: Int,
        refresh: Boolean
    ): Single<List<NativeAd>> =
        requestNativeAds(count, refresh)

    companion object {
        private const val TIMEOUT_REQUEST_NATIVE_ADS = 5000L
    }
}
