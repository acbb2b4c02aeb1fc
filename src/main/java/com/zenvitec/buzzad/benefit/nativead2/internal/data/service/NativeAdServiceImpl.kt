/*
 * Hands out one native ad per list position and keeps it, so repeat requests for a position get
 * the same ad back. A position without an ad takes the oldest ad from a queue that loadAds fills
 * in advance, and only when that queue is empty is a single ad fetched. refreshNativeAd always
 * fetches a new ad and replaces the position's ad.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.data.service

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single
import java.util.HashMap

internal class NativeAdServiceImpl(nativeAdRepository: NativeAdRepository)  : NativeAdService {
    private val repository = nativeAdRepository

    private val usingNativeAds = HashMap<Int, NativeAd>()
    /**
     * Loaded ads that no position holds yet, handed out oldest first.
     */
    private val availableAds = ArrayDeque<NativeAd>()

    internal fun dispose() {
        availableAds.clear()
        usingNativeAds.clear()
    }

    override fun getNativeAd(position: Int): Single<NativeAd?> {
        return if (usingNativeAds.containsKey(position)) {
            Single.just(usingNativeAds[position])
        } else if (availableAds.isNotEmpty()) {
            usingNativeAds[position] = availableAds.removeFirst()
            Single.just(usingNativeAds[position])
        } else {
            // An empty list from the repository makes first() throw, so the Single fails and
            // nothing is stored for the position.
            repository.loadNativeAds(1, false)
                .flatMap {
                    usingNativeAds[position] = it.first()
                    Single.just(it.first())
                }
        }
    }

    override fun loadAds(count: Int): Single<Int> {
        return repository.loadNativeAds(count, true)
            .flatMap {
                it.forEach { ad ->
                    availableAds.add(ad)
                }
                Single.just(it.size)
            }
    }

    override fun refreshNativeAd(position: Int): Single<NativeAd?> {
        return repository.loadNativeAds(1, false)
            .flatMap {
                usingNativeAds[position] = it.first()
                Single.just(it.first())
            }
    }
}
