/*
 * Public handle for loading a pool of NativeAd2 ads. It builds a NativeAd2PoolInternal from a
 * native unit id and a feed unit id, starts loading in init, and reports the result to a listener.
 * Subscriptions are held in a CompositeDisposable, so dispose ends them along with the internal
 * pool.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2PoolInternal

import io.reactivex.disposables.CompositeDisposable

class NativeAd2Pool {

    private val disposables = CompositeDisposable()
    internal val internalPool: NativeAd2PoolInternal

    constructor(unitId: String) {
        // The feed unit id comes from the global feed config and is null when no feed config is
        // set.
        internalPool = NativeAd2PoolInternal(unitId, BuzzAdBenefitBase.getInstance().config.feedConfig?.unitId)
    }

    constructor(nativeUnitId: String, feedUnitId: String) {
        internalPool = NativeAd2PoolInternal(nativeUnitId, feedUnitId)
    }

    fun dispose() {
        disposables.dispose()
        internalPool.dispose()
    }

    fun init(maxSize: Int, listener: NativeAd2PoolInitListener): NativeAd2Pool{
        // On success the listener gets the loaded ad count; any error is wrapped in AdError. Under
        // RxJava rules, a subscription added after dispose is disposed at once.
        disposables.add(
            internalPool.loadAds(maxSize)
                .subscribe({ adCount ->
                    listener.onLoaded(adCount)
                }, { throwable ->
                    listener.onError(AdError(throwable))
                })
        )
        // Returns the pool so construction and init can be chained.
        return this
    }
}
