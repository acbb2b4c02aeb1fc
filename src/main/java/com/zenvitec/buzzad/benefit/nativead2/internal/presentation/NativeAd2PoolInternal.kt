/*
 * Keeps one view model per ad index and sets up what they rely on: a repository for the unit ID,
 * an ad service that caches ads per index, and the use cases over that service. Overlay support is
 * created only for a usable feed unit ID. Listener, bind and unbind calls create an index's view
 * model on first use, while ad loading and refresh calls go straight to the use cases. dispose
 * tears down the held view models and then the service's caches.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.presentation

import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayService
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2EventListener
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.buzzad.benefit.nativead2.internal.application.GetNativeAdUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.application.IsAutoRefreshEnabledOnUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.application.LoadAdsUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.application.RefreshNativeAdUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.data.repository.NativeAdRepositoryImpl
import com.zenvitec.buzzad.benefit.nativead2.internal.data.service.NativeAdServiceImpl
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import java.util.HashMap

internal class NativeAd2PoolInternal(unitId: String, feedUnitId: String?) {
    /**
     * Keyed by ad index; moveViewModelsTo is the only place entries are taken out.
     */
    private val viewModels = HashMap<Int, NativeAd2ViewModel>()
    private val nativeAdService: NativeAdServiceImpl
    private val overlayService: NativeOverlayService?
    private val loadAdsUseCase: LoadAdsUseCase
    private val getNativeAdUseCase: GetNativeAdUseCase
    private val isAutoRefreshEnabledOnUseCase: IsAutoRefreshEnabledOnUseCase
    private val refreshNativeAdUseCase: RefreshNativeAdUseCase

    init {
        val nativeRemoteConfig = NativeRemoteConfig(unitId)
        // The three service-based use cases below all get this one instance, so they share its ad
        // queue and per-index cache.
        nativeAdService = NativeAdServiceImpl(NativeAdRepositoryImpl(unitId))

        // A feedUnitId of null, "" or "0" counts as unavailable, and then every view model is
        // created with a null overlay service.
        overlayService = if (feedUnitId.isNullOrEmpty() || feedUnitId == "0") {
            BuzzLog.d("NativeAd2PoolInternal", "feedUnitId is unavailable(feedUnitId=\"$feedUnitId\"). Native Overlay is disabled.")
            null
        } else {
            NativeOverlayService.getInstance(unitId, feedUnitId)
        }

        loadAdsUseCase = LoadAdsUseCase(nativeAdService)
        getNativeAdUseCase = GetNativeAdUseCase(nativeAdService)
        isAutoRefreshEnabledOnUseCase = IsAutoRefreshEnabledOnUseCase(nativeRemoteConfig)
        refreshNativeAdUseCase = RefreshNativeAdUseCase(nativeAdService)
    }

    private fun getOrCreateViewModel(index: Int): NativeAd2ViewModel {
        // An entry that is already stored is reused. Otherwise a new view model is created and
        // stored under index before it is returned, so later calls for the same index get the same
        // object.
        val viewModel = if (viewModels.containsKey(index)) {
            viewModels[index]!!
        } else {
            NativeAd2ViewModel(overlayService)
                .also {
                    putViewModel(index, it)
                }
        }

        return viewModel
    }

    internal fun dispose() {
        viewModels.values.forEach {
            it.dispose()
        }
        // Empties the service's queue and per-index cache, so a later getNativeAd for any index
        // goes back to the repository.
        nativeAdService.dispose()
    }

    /**
     * Each view model keeps its offset from index 0, so the one at 0 lands at position. This
     * pool's map is cleared afterwards, so the moved view models are no longer disposed by this
     * pool's dispose.
     */
    internal fun moveViewModelsTo(position: Int, pool: NativeAd2PoolInternal) {
        // For example, with view models at 0 and 3 and position 20, they are stored in pool at 20
        // and 23 and replace whatever pool already held there.
        viewModels.forEach { (index, viewModel) ->
            pool.putViewModel(position + index, viewModel)
        }
        viewModels.clear()
    }

    private fun putViewModel(index: Int, viewModel: NativeAd2ViewModel) {
        viewModels[index] = viewModel
    }

    internal fun addNativeAd2EventListener(index: Int, listener: NativeAd2EventListener) {
        getOrCreateViewModel(index).addNativeAd2EventListener(listener)
    }

    internal fun addNativeAd2StateChangedListener(
        index: Int,
        listener: NativeAd2StateChangedListener
    ) {
        getOrCreateViewModel(index).addNativeAd2StateChangedListener(listener)
    }

    internal fun bind(index: Int, view: NativeAd2ViewComponents) {
        getOrCreateViewModel(index).bind(this, index, view)
    }

    internal fun getNativeAd(index: Int): Single<NativeAd> {
        return getNativeAdUseCase(index)
    }

    internal fun getViewModelsSize() = viewModels.size

    internal fun isAutoRefreshEnabled(): Single<Boolean> {
        return isAutoRefreshEnabledOnUseCase()
    }

    internal fun loadAds(count: Int): Single<Int> {
        return loadAdsUseCase(count)
    }

    internal fun refreshNativeAd(index: Int): Single<NativeAd> {
        return refreshNativeAdUseCase(index)
    }

    internal fun removeNativeAd2EventListener(index: Int, listener: NativeAd2EventListener) {
        // Removing a listener for an index that has no view model yet still creates and stores one
        // first.
        getOrCreateViewModel(index).removeNativeAd2EventListener(listener)
    }

    internal fun removeNativeAd2StateChangedListener(
        index: Int,
        listener: NativeAd2StateChangedListener
    ) {
        getOrCreateViewModel(index).removeNativeAd2StateChangedListener(listener)
    }

    internal fun unbind(index: Int, view: NativeAd2ViewComponents) {
        // As with listener removal, unbinding an index that has no view model creates one.
        getOrCreateViewModel(index).unbindView(view)
    }

    companion object {
        internal const val MAX_AD_COUNT = 10
    }
}
