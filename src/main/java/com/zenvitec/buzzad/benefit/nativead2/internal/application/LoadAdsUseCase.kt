/*
 * Exposes the service's ad loading for one index as a callable use case.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService

import io.reactivex.Single

class LoadAdsUseCase(private val nativeAdService: NativeAdService) {
    /**
     * Passes the service's Int result through unchanged.
     */
    operator fun invoke(index: Int): Single<Int> = nativeAdService.loadAds(index)
}
