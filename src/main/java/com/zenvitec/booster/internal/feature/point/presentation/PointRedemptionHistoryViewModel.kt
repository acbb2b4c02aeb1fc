/*
 * Backs a paged list of point redemption history entries for one user. Each load zips three
 * fetches run on the io scheduler: the point unit, one page of histories for currentPage, and the
 * brand color theme. On success the page becomes item view states, which are appended to a list
 * kept across pages and posted as Loaded. On failure Error is posted. isLoading stops loads from
 * overlapping, and init requests the first page.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PointRedemptionHistoryViewModel(
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchPointUnit: FetchPointUnit,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String
) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val disposables = CompositeDisposable()
    var currentPage = 0
    private var isLoading = false
    private val items = mutableListOf<PointRedemptionHistoryItemViewState>()

    companion object {
        const val SPARE_COUNT = 5
    }

    init {
        loadViewState()
    }

    fun handleLastVisibleItem(lastItemIndex: Int) {
        // Fires only when the index is exactly items.size minus SPARE_COUNT: with 20 items loaded,
        // index 15 starts the next page, while 14 or 16 do not.
        val shouldLoadNextItems = lastItemIndex == items.size - SPARE_COUNT
        if (shouldLoadNextItems) {
            loadViewState()
        }
    }

    fun loadViewState() {
        // A call made while a load is in flight is dropped, not queued.
        if (isLoading) return
        _viewState.postValue(ViewState.Loading)
        isLoading = true
        val getPointUnitSingle =
            fetchPointUnit(userId).subscribeOn(Schedulers.io())
        val getHistoriesSingle = fetchPointRedemptionHistories(userId, currentPage).subscribeOn(Schedulers.io())
        val getBrandColorThemeSingle = fetchBrandColorTheme().subscribeOn(Schedulers.io())

        // Single.zip succeeds only when all three fetches succeed, and an error from any one of
        // them goes to the error callback. The zip packs the values into an untyped list, so they
        // are cast back by position below.
        disposables.add(
            Single.zip(
                getPointUnitSingle,
                getHistoriesSingle,
                getBrandColorThemeSingle
            ) { pointUnit, pointRedemptionHistories, brandColorTheme ->
                // Results in order: point unit, histories, brand color theme
                listOf(
                    pointUnit,
                    pointRedemptionHistories,
                    brandColorTheme
                )
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ results ->

                    val pointUnit = results[0] as String
                    @Suppress("UNCHECKED_CAST")
                    val histories = results[1] as List<PointRedemptionHistory>
                    val brandColorTheme = results[2] as BrandColorTheme

                    // Items accumulate across pages, so Loaded carries every entry fetched so far,
                    // each tagged with the point unit from this load.
                    histories.map { PointRedemptionHistoryItemViewState(it, pointUnit) }
                        .let { items.addAll(it) }

                    _viewState.postValue(
                        ViewState.Loaded(
                            items = items,
                            brandColorTheme = brandColorTheme
                        )
                    );
                    // The page advances only after success, so after an Error the next call
                    // requests the same page again.
                    currentPage++
                    isLoading = false
                }, {
                    _viewState.postValue(ViewState.Error)
                    isLoading = false
                })
        )
    }

    /**
     * Clearing disposes any pending load, so no result is posted after the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    data class PointRedemptionHistoryItemViewState(
        val pointRedemptionHistory: PointRedemptionHistory,
        val pointUnit: String,
    )

    sealed class ViewState {
        data class Loaded(
            val items: List<PointRedemptionHistoryItemViewState> = emptyList(),
            val brandColorTheme: BrandColorTheme
        ) : ViewState()

        object Loading : ViewState()
        object Error : ViewState()
    }
}
