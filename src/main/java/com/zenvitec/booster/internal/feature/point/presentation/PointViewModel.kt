/*
 * Exposes one user's point as a two-state view state. loadViewState, which init also runs,
 * subscribes to fetchPoint on the io scheduler and posts PointLoadedViewState when a point is
 * emitted. An error or the completion callback posts NoPointViewState instead. The LiveData starts
 * as NoPointViewState, so observers see that state until a point arrives, and onCleared disposes
 * the held subscriptions.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val _viewState = MutableLiveData<ViewState>(ViewState.NoPointViewState)
    val viewState: LiveData<ViewState> = _viewState

    init {
        loadViewState()
    }

    private fun postNoPointState() {
        _viewState.postValue(ViewState.NoPointViewState)
    }

    /**
     * Each call adds a new subscription with no in-flight check, so repeated calls can run
     * together and the last value posted is what observers keep.
     */
    fun loadViewState() {
        disposables.add(
            fetchPoint(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ point ->
                    val viewState = ViewState.PointLoadedViewState(point)
                    _viewState.postValue(viewState)
                }, {
                    _viewState.postValue(ViewState.NoPointViewState)
                }, {
                    postNoPointState()
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class ViewState {
        data class PointLoadedViewState(val point: Point) : ViewState()
        object NoPointViewState : ViewState()
    }
}
