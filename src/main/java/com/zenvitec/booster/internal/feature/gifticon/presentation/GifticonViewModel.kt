/*
 * Loads the user's gifticons together with the brand color theme and exposes the result as
 * LiveData view states. Both fetch and publish post Loading, then zip two Singles on the io
 * scheduler. They post Loaded with the pair, or Error if either source fails. Subscriptions are
 * kept until onCleared disposes them.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import io.reactivex.rxkotlin.Singles
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * userId is fixed for the life of the instance and passed to both gifticon use cases.
 */
internal class GifticonViewModel(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String,
) : ViewModel() {
    sealed class ViewState {
        object Loading : ViewState()

        object Error : ViewState()

        data class Loaded(
            val gifticons: List<Gifticon>,
            val brandColorTheme: BrandColorTheme,
        ) : ViewState()
    }

    /**
     * Mutable only here; callers get it read-only through getViewState.
     */
    private val viewState = MutableLiveData<ViewState>()
    private val compositeDisposable = CompositeDisposable()

    fun fetch() {
        // Overlapping fetch or publish calls both stay subscribed, so the one that finishes last
        // decides the final state.
        viewState.postValue(ViewState.Loading)
        compositeDisposable.add(
            // Pairs the gifticons with the brand color theme
            Singles.zip(
                fetchGifticons(userId),
                fetchBrandColorTheme(),
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // first is the gifticon list and second is the theme, in the order given
                        // to zip.
                        viewState.postValue(ViewState.Loaded(it.first, it.second))
                    },
                    {
                        // A failure in either source gives the same Error state, and the throwable
                        // is dropped.
                        viewState.postValue(ViewState.Error)
                    },
                ),
        )
    }

    override fun onCleared() {
        // Disposes any request still in flight so it cannot post after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun publish(gifticonId: String) {
        // The publish result is a full list that replaces the shown one, and the theme is fetched
        // again with it.
        viewState.postValue(ViewState.Loading)
        compositeDisposable.add(
            // Pairs the updated gifticons with the brand color theme
            Singles.zip(
                publishGifticon(userId, gifticonId),
                fetchBrandColorTheme(),
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewState.postValue(ViewState.Loaded(it.first, it.second))
                    },
                    {
                        viewState.postValue(ViewState.Error)
                    },
                ),
        )
    }

    fun getViewState(): LiveData<ViewState> {
        return viewState
    }
}
