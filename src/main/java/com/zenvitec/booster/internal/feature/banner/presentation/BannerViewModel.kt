/*
 * Loads banners and the remote config together on an IO thread and exposes the outcome as a
 * Loading, Loaded or Error view state. Loading starts when the model is created and can be
 * repeated through loadBanners. A failed config fetch falls back to the default config, so only a
 * banner fetch failure leads to Error. The position of the banner on screen is kept as separate
 * LiveData. All subscriptions are disposed in onCleared.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class BannerViewModel(
    private val fetchBanners: FetchBanners,
    private val userId: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) : ViewModel() {
    var listener: BannerFragmentListener? = null
    private val disposables = CompositeDisposable()

    private val _viewState: MutableLiveData<BannerViewState> = MutableLiveData()
    val viewState: LiveData<BannerViewState> = _viewState
    /**
     * Starts at 0 and changes only through onBannerShown.
     */
    private val _currentShownBannerPosition = MutableLiveData(0)
    val currentShownBannerPosition: LiveData<Int> = _currentShownBannerPosition

    init {
        loadBanners()
    }

    sealed class BannerViewState {
        object Loading : BannerViewState()
        /**
         * The swipe interval comes from the fetched config, or from the default config if that
         * fetch failed.
         */
        data class Loaded(val banners: List<Banner> = emptyList(), val autoSwipeIntervalMillis: Long) :
            BannerViewState()
        data class Error(val messageResId: Int) : BannerViewState()
    }

    fun loadBanners() {
        // postValue is used because results arrive on an IO thread, not the main thread.
        _viewState.postValue(BannerViewState.Loading)

        // zip emits one pair only after both fetches succeed. An error from fetchBanners goes
        // straight to the error callback.
        disposables.add(
            Single.zip(
                fetchBanners(userId),
                fetchBuzzBoosterConfig().onErrorReturn { BuzzBoosterConfig.default },
            ) { banners: List<Banner>, config: BuzzBoosterConfig ->
                banners to config
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { (banners, config) ->
                        _viewState.postValue(
                            BannerViewState.Loaded(
                                banners,
                                config.autoSwipeIntervalMillis,
                            ),
                        )
                    },
                    {
                        // Logs the failure, then posts Error with a string resource id for the
                        // view to show.
                        BuzzLog.d("BuzzBoosterBanner", it)
                        _viewState.postValue(
                            BannerViewState.Error(
                                R.string.bst_fail_to_load_banners,
                            ),
                        )
                    },
                ),
        )
    }

    fun onBannerShown(position: Int) {
        _currentShownBannerPosition.postValue(position)
    }

    override fun onCleared() {
        // Disposing cancels any fetch still running, so nothing is posted after the model is
        // cleared.
        disposables.dispose()

        super.onCleared()
    }
}
