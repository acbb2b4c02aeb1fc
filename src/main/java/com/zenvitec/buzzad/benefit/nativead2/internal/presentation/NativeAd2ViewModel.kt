/*
 * Runs one native ad slot. It fetches an ad for one ad unit index from a pool, binds it to view
 * components, and when the view asks for the next ad it either shows an overlay or refreshes from
 * the pool if auto refresh is on. State goes INIT, then REQUESTED, then NEXT, and ends in COMPLETE
 * or ERROR. Each state change and each ad event reaches the registered listeners through a Handler
 * post to the main thread. bind starts the flow, and bindAd calls itself again on each refresh.
 * RxJava subscriptions collect in one CompositeDisposable and coroutine jobs collect in a set, so
 * dispose is what stops both.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.presentation

import android.os.Handler
import android.os.Looper

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayService
import com.zenvitec.buzzad.benefit.nativead.domain.NativeType
import com.zenvitec.buzzad.benefit.nativead.presentation.NativeOverlayViewModel
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2EventListener
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NativeAd2ViewModel(
    nativeOverlayService: NativeOverlayService?,
    private val coroutineScope: CoroutineScope = GlobalScope,
) {
    internal enum class State {
        INIT, REQUESTED, NEXT, COMPLETE, ERROR
    }

    /**
     * Set at once by the notify methods, before their posted callbacks run. tryLoadingNextAd reads
     * it, so a COMPLETE slot ignores later load requests.
     */
    private var state: State = State.INIT
    private val disposables = CompositeDisposable()
    private val eventListeners = mutableListOf<NativeAd2EventListener>()
    private val stateChangedListeners = mutableListOf<NativeAd2StateChangedListener>()
    /**
     * The same set is passed to NativeOverlayViewModel, and dispose cancels whatever jobs it
     * holds.
     */
    private val activeJobs: MutableSet<Job> = mutableSetOf()
    private var currentAd: NativeAd2? = null

    /**
     * Null when no overlay service is given. tryLoadingNextAd then treats the overlay as not shown
     * and goes straight to the refresh checks.
     */
    val nativeOverlayViewModel: NativeOverlayViewModel? =
        nativeOverlayService?.let {
            NativeOverlayViewModel(
                NativeType.NATIVE2,
                it,
                coroutineScope,
                activeJobs,
            )
        }

    /**
     * Forwards events from the underlying NativeAd but reports currentAd rather than the NativeAd
     * argument. If currentAd is null when the posted block runs, the event is dropped.
     */
    private val nativeAdEventListenerAdapter = object : NativeAdEventListener {
        override fun onClicked(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentAd?.let { ad ->
                    eventListeners.forEach { it.onClicked(ad) }
                }
            }
        }

        override fun onImpressed(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentAd?.let { ad ->
                    eventListeners.forEach { it.onImpressed(ad) }
                }
            }
        }

        override fun onParticipated(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentAd?.let { ad ->
                    eventListeners.forEach { it.onParticipated(ad) }
                }
            }
        }

        // A null reward result reaches listeners as RewardResult.UNKNOWN_ERROR, so they always get
        // a value.
        override fun onRewarded(nativeAd: NativeAd, result: RewardResult?) {
            Handler(Looper.getMainLooper()).post {
                currentAd?.let { ad ->
                    eventListeners.forEach { it.onRewarded(ad, result ?: RewardResult.UNKNOWN_ERROR) }
                }
            }
        }

        override fun onRewardRequested(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentAd?.let { ad ->
                    eventListeners.forEach { it.onRewardRequested(ad) }
                }
            }
        }
    }

    /**
     * Records the wrapper as currentAd before the adapter is subscribed and the views are bound.
     * The adapter, clearCurrentAd and unbindView all find the live ad through that field.
     */
    private fun attachNativeAd(
        viewComponents: NativeAd2ViewComponents,
        nativeAd: NativeAd,
    ): NativeAd2 {
        val nativeAd2 = NativeAd2(nativeAd).also { currentAd = it }
        nativeAd.addNativeAdEventListener(nativeAdEventListenerAdapter)
        viewComponents.bindNativeAd(nativeAd, this, coroutineScope)
        return nativeAd2
    }

    internal fun notifyComplete() {
        BuzzLog.d(TAG, "[Native 2.0] NativeAd2StateChangedListener onComplete")
        // The state is written before the post, so code running on this thread sees COMPLETE
        // before any listener hears of it.
        state = State.COMPLETE
        Handler(Looper.getMainLooper()).post {
            stateChangedListeners.forEach { it.onComplete() }
        }
    }

    private fun notifyError(adError: AdError) {
        BuzzLog.e(TAG, "[Native 2.0] NativeAd2StateChangedListener onError(${adError.adErrorType.name})")
        state = State.ERROR
        Handler(Looper.getMainLooper()).post {
            stateChangedListeners.forEach { it.onError(adError) }
        }
    }

    private fun notifyNext(nativeAd2: NativeAd2) {
        BuzzLog.d(TAG, "[Native 2.0] NativeAd2StateChangedListener onNext")
        state = State.NEXT
        Handler(Looper.getMainLooper()).post {
            stateChangedListeners.forEach { it.onNext(nativeAd2) }
        }
    }

    /**
     * Shared by the first bind and by every refresh. A successful refresh calls back into this
     * method with the next ad.
     */
    internal fun bindAd(
        nativeAd2PoolInternal: NativeAd2PoolInternal,
        adUnitIndex: Int,
        nativeAd: NativeAd,
        viewComponents: NativeAd2ViewComponents,
    ) {
        // Detaches the previous ad from the views and the adapter first. Without this, events from
        // the old ad would still be forwarded, labelled as the new currentAd.
        unbindView(viewComponents)
        clearCurrentAd()

        val nativeAd2 = attachNativeAd(viewComponents, nativeAd)

        // A new listener object is made for each bound ad, so isLoadingNext starts false again for
        // every ad.
        viewComponents.nativeAd2View.setNativeAd2ViewEventListener(
            object : NativeAd2ViewEventListener {
                // Only one next-ad load is started per bound ad.
                private var isLoadingNext = false

                override fun tryLoadingNextAd() {
                    // Checks run in a set order: overlay, then COMPLETE, then the in-flight guard.
                    // For example, a first call starts a refresh and a second call returns at the
                    // guard. Once the next ad is bound, its new listener allows one more load.
                    coroutineScope.launch {
                        // A shown overlay takes the place of loading the next ad.
                        val isOverlayShown = nativeOverlayViewModel?.showOverlayIfCan(nativeAd) ?: false
                        if (isOverlayShown) return@launch

                        if (state == State.COMPLETE) {
                            BuzzLog.d(TAG, "[Native 2.0] tryLoadingNextAd() is ignored because state is COMPLETE")
                            return@launch
                        }

                        if (isLoadingNext) return@launch
                        isLoadingNext = true

                        // Reads the auto refresh flag on the main thread. If it is true, the slot
                        // goes to REQUESTED and the pool refresh is taken as a Maybe. If it is
                        // false, an empty Maybe is used, which goes to the completion branch
                        // below.
                        val refreshObservable = nativeAd2PoolInternal
                            .isAutoRefreshEnabled()
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMapMaybe { isAutoRefreshEnabled ->
                                if (isAutoRefreshEnabled) {
                                    notifyRequested()
                                    return@flatMapMaybe nativeAd2PoolInternal
                                        .refreshNativeAd(adUnitIndex)
                                        .toMaybe()
                                } else {
                                    return@flatMapMaybe Maybe.create<NativeAd> { emitter -> emitter.onComplete() }
                                }
                            }

                        // A next ad binds recursively. A refresh error and a disabled auto refresh
                        // both end in COMPLETE, not ERROR, so the slot just stops.
                        val disposable = refreshObservable.subscribe(
                            { nextNativeAd -> bindAd(nativeAd2PoolInternal, adUnitIndex, nextNativeAd, viewComponents) },
                            { throwable ->
                                val adError = AdError(throwable)
                                BuzzLog.e(TAG, "[Native 2.0] refreshNativeAd() is failed. adErrorType: ${adError.adErrorType.name}")
                                notifyComplete()
                            },
                            {
                                BuzzLog.d(TAG, "[Native 2.0] isAutoRefreshEnabled is false.")
                                notifyComplete()
                            },
                        )
                        // Kept so that dispose also cancels a refresh that is still pending.
                        disposables.add(disposable)
                    }
                }
            },
        )

        // Posted after the view listener is set, so onNext follows a bind that is already wired
        // for loading the next ad.
        notifyNext(nativeAd2)
    }

    private fun clearCurrentAd() {
        currentAd?.nativeAd?.removeNativeAdEventListener(nativeAdEventListenerAdapter)
        currentAd = null
    }

    fun bind(
        nativeAd2PoolInternal: NativeAd2PoolInternal,
        adUnitIndex: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents,
    ) {
        // Unlike a failed refresh, a failed first fetch ends in ERROR.
        notifyRequested()

        val disposable = nativeAd2PoolInternal
            .getNativeAd(adUnitIndex)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nativeAd ->
                    bindAd(nativeAd2PoolInternal, adUnitIndex, nativeAd, nativeAd2ViewComponents)
                },
                { throwable ->
                    val adError = AdError(throwable)
                    BuzzLog.e(TAG, "[Native 2.0] getNativeAd() is failed. adErrorType: ${adError.adErrorType.name}")
                    notifyError(adError)
                },
            )
        disposables.add(disposable)
    }

    /**
     * Clears both listener lists. A callback already posted still runs but walks an emptied list,
     * so no listener hears from it after dispose.
     */
    fun dispose() {
        currentAd?.nativeAd?.dispose()
        disposables.dispose()
        eventListeners.clear()
        stateChangedListeners.clear()
        activeJobs.forEach { it.cancel() }
    }

    private fun notifyRequested() {
        BuzzLog.d(TAG, "[Native 2.0] NativeAd2StateChangedListener onRequested")
        state = State.REQUESTED
        Handler(Looper.getMainLooper()).post {
            stateChangedListeners.forEach { it.onRequested() }
        }
    }

    fun addNativeAd2EventListener(nativeAd2EventListener: NativeAd2EventListener) {
        eventListeners.add(nativeAd2EventListener)
    }

    fun addNativeAd2StateChangedListener(nativeAd2StateChangedListener: NativeAd2StateChangedListener) {
        stateChangedListeners.add(nativeAd2StateChangedListener)
    }

    fun removeNativeAd2EventListener(nativeAd2EventListener: NativeAd2EventListener) {
        eventListeners.remove(nativeAd2EventListener)
    }

    fun removeNativeAd2StateChangedListener(nativeAd2StateChangedListener: NativeAd2StateChangedListener) {
        stateChangedListeners.remove(nativeAd2StateChangedListener)
    }

    /**
     * Does nothing when no ad is bound yet, as on the first bindAd call.
     */
    internal fun unbindView(nativeAd2ViewComponents: NativeAd2ViewComponents) {
        currentAd?.nativeAd?.let { nativeAd2ViewComponents.unbindNativeAd(it) }
    }

    companion object {
        private const val TAG = "NativeAd2ViewModel"
    }
}
