/*
 * Holds the loading, error and list state for the home entry point list, and keeps it across
 * configuration changes as a ViewModel. fetch() runs the use case for the stored user id on the IO
 * scheduler and posts the outcome to viewState on the main thread. onCleared disposes any request
 * that is still running.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the user's campaign entry points for the home list.
 */
internal class ListEntryPointViewModel(
    private val fetchListEntryPoints: FetchListEntryPoints,
    private val userId: String,
) : ViewModel() {
    data class ViewState(
        val loading: Boolean = false,
        val error: Boolean = false,
        val entryPoints: List<ListEntryPoint> = emptyList(),
    )

    private val disposables = CompositeDisposable()
    private val _viewState = MutableLiveData(ViewState())
    val viewState: LiveData<ViewState> = _viewState

    fun fetch() {
        // Replacing the whole state drops any earlier error and list while loading.
        _viewState.value = ViewState(loading = true)
        disposables.add(
            fetchListEntryPoints.invoke(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _viewState.value = ViewState(entryPoints = it) },
                    { _viewState.value = ViewState(error = true) },
                )
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
