/*
 * Loads a batch of native ads for one unit asynchronously, with the batch size set by count.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

/**
 * Loads native ads of one unit; refresh starts the unit's ad list over.
 */
internal interface NativeAdRepository {
    fun loadNativeAds(count: Int, refresh: Boolean): Single<List<NativeAd>>
}
