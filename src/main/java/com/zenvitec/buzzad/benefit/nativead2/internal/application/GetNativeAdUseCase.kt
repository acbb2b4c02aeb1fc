/*
 * Exposes fetching the native ad held at one index as a callable use case that returns a Single.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Single

class GetNativeAdUseCase(private val nativeAdService: NativeAdService) {
    /**
     * Passes the index to the service unchanged and returns its Single as is.
     */
    operator fun invoke(index: Int): Single<NativeAd> = nativeAdService.getNativeAd(index)
}
