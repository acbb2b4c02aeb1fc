/*
 * Holds fetched VAST ads in a process-wide map keyed by video ad key and exposes them as deferred
 * Rx sources, so nothing is read or written until the returned Single or Completable is
 * subscribed. A load subscribed before the matching save has run fails.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import ad.vast.VastAd
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

object VastAdInMemoryRepository : VastAdRepository {
    private val vastAds: HashMap<String, VastAd> = hashMapOf()

    override fun load(videoAdKey: String): Single<VastAd> {
        return Single.create<VastAd> { loadVastAd(videoAdKey, it) }
    }

    private fun loadVastAd(videoAdKey: String, emitter: SingleEmitter<VastAd>) {
        val vastAd: VastAd? = vastAds[videoAdKey]
        if (vastAd == null) {
            // A missing key fails the Single with IllegalStateException instead of emitting null.
            emitter.onError(IllegalStateException("VastAd with videoAdKey($videoAdKey) is not found"))
            return
        }

        emitter.onSuccess(vastAd)
    }

    override fun save(videoAdKey: String, vastAd: VastAd): Completable {
        return Completable.create { saveVastAd(videoAdKey, vastAd, it) }
    }

    private fun saveVastAd(videoAdKey: String, vastAd: VastAd, emitter: CompletableEmitter) {
        vastAds[videoAdKey] = vastAd
        emitter.onComplete()
    }
}
