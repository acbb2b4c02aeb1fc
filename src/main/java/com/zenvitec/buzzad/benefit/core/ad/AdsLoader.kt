/*
 * Each loader serves one unit id. Its init block gets the base component and injects its fields,
 * so they are set before any call. load fetches ads on an I/O thread, calls the listener back on
 * the main thread, and turns any failure into an AdError. The two meta calls fetch the unit's
 * metadata, return one field each, and leave the choice of threads to the caller.
 */
package com.zenvitec.buzzad.benefit.core.ad

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchAdUseCase
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.Ad
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the ads of one unit and hands them to a listener on the main thread.
 */
class AdsLoader(private val unitId: String) {
    interface OnAdsLoadedListener {
        fun onAdsLoaded(ads: Collection<Ad>)

        fun onError(error: AdError)
    }

    internal lateinit var context: Context
    internal lateinit var appId: String
    internal lateinit var buzzAdSessionRepository: BuzzAdSessionRepository
    internal lateinit var fetchAdUseCase: FetchAdUseCase

    init {
        BuzzAdBenefitBase.getInstance().getBenefitBaseComponent().inject(this)
    }

    fun load(listener: OnAdsLoadedListener, config: AdRequestConfig, requestTarget: RequestTarget) {
        // AdError(it) sorts the failure, and an AdError raised by the use case keeps its own type.
        fetchAdUseCase.fetch(unitId, config, requestTarget)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onAdsLoaded(it) }, { listener.onError(AdError(it)) })
    }

    /** The total reward of the ads [config] asks for. */
    fun loadTotalReward(config: AdRequestConfig): Single<Int> = fetchAdUseCase.fetchMeta(unitId, config).map { it.totalReward }

    /** Whether the server saw this user's ad id change since its last request. */
    fun loadIsModifiedIfa(config: AdRequestConfig): Single<Boolean> =
        fetchAdUseCase.fetchMeta(unitId, config).map { it.isModifiedIfa == true }
}
