/*
 * Keeps VAST ads under a video ad key, with load and save exposed as RxJava streams.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import ad.vast.VastAd
import io.reactivex.Completable
import io.reactivex.Single

interface VastAdRepository {
    fun load(videoAdKey: String): Single<VastAd>
    fun save(videoAdKey: String, vastAd: VastAd): Completable
}
