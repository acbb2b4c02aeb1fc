/*
 * Decides whether an overlay may be drawn on a native ad and publishes the outcome as LiveData: a
 * Shown, Hidden or Closed state, a deeplink and a close-button flag. showOverlayIfCan runs under a
 * mutex held in the companion object, so every instance shares it. It checks service flags,
 * per-instance click and close flags, and a companion-level ad id, so that only one ad holds the
 * overlay at a time. Losing visibility moves Shown to Hidden, while closing or failing moves to
 * Closed and reports to NativeOverlayService. LiveData writes run on Dispatchers.Main, and the
 * click handlers launch in the injected scope and add their Job to compositeJob.
 */
package com.zenvitec.buzzad.benefit.nativead.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayContent
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayService
import com.zenvitec.buzzad.benefit.nativead.domain.NativeType
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2View
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class NativeOverlayViewModel(
    private val nativeType: NativeType,
    private val nativeOverlayService: NativeOverlayService,
    private val coroutineScope: CoroutineScope,
    private val compositeJob: MutableSet<Job>,
) {
    /**
     * beforeState holds the simple class name of the previous state, such as "Closed";
     * setOverlayVisibilityVisible reads it to tell a first display apart.
     */
    sealed class State(open val beforeState: String?) {
        data class Shown(
            override val beforeState: String?,
            val content: NativeOverlayContent,
        ) : State(beforeState)

        data class Hidden(
            override val beforeState: String?,
            val content: NativeOverlayContent,
        ) : State(beforeState)

        data class Closed(
            override val beforeState: String?,
        ) : State(beforeState)
    }

    /**
     * Starts as Closed, so the first move to Shown gets beforeState "Closed" and is reported as a
     * first display.
     */
    private val mutableState: MutableLiveData<State> = MutableLiveData(State.Closed(beforeState = null))

    val state: LiveData<State>
        get() = mutableState

    /**
     * Holds the deeplink from the last overlay click; it is reset to null whenever the overlay is
     * hidden or closed.
     */
    private val mutableDeeplink = MutableLiveData<Uri?>(null)
    val showBenefitHubWithDeeplink: LiveData<Uri?>
        get() = mutableDeeplink

    // true = close button 눌림. false = close button 안누름.
    private val mutableCloseButtonClicked = MutableLiveData(false)
    val isCloseButtonClicked: LiveData<Boolean>
        get() = mutableCloseButtonClicked

    /**
     * Set by onOverlayClick and cleared by onNativeAdClick and by the expired-hidden branch of
     * showOverlayIfCan; while true, canShowOverlay refuses and loss of visibility does not hide
     * the overlay.
     */
    private var isOverlayClicked: Boolean = false
    /**
     * Set when the overlay closes from Shown or Hidden, or through the close button; it blocks
     * showing again until onNativeAdClick clears it.
     */
    private var hasOverlayClosed: Boolean = false

    /**
     * Releases the overlay id first, using forceClose when given and otherwise the ad's id; a
     * release only clears the holder if the id matches it.
     */
    private suspend fun setOverlayVisibilityGone(
        nativeAd: NativeAd?,
        forceClose: Long? = null,
    ) {
        // 하나의 nativeAd만 overlay를 가질 수 있으므로 onOverlayHidden이나 onOverlayClosed 호출이 필요함.
        forceClose?.let { releaseAdIdHasOverlay(it) } ?: nativeAd?.let { releaseAdIdHasOverlay(nativeAd.id) }
        withContext(Dispatchers.Main) {
            mutableDeeplink.value = null

            // Only Shown or Hidden counts as a real close; coming from Closed reports nothing and
            // leaves hasOverlayClosed as it is.
            when (state.value) {
                is State.Shown -> {
                    nativeOverlayService.onOverlayClosed(System.currentTimeMillis(), nativeAd, isOverlayClicked, false)
                    hasOverlayClosed = true
                }
                is State.Hidden -> {
                    nativeOverlayService.onOverlayClosed(System.currentTimeMillis(), nativeAd, isOverlayClicked, true)
                    hasOverlayClosed = true
                }
                else -> {
                }
            }
            // beforeState is read before the assignment, so closing from Shown records "Shown".
            mutableState.value = State.Closed(beforeState = state.value?.javaClass?.simpleName)
        }
    }

    /**
     * Works in three stages: any blocking flag returns false; an ad that already holds the overlay
     * returns true while its hidden interval is still running; otherwise both the refresh check
     * and the closed-interval check must pass.
     */
    private suspend fun canShowOverlay(nativeAd: NativeAd): Boolean {
        val isRequestFromServer = (nativeOverlayService.canRequestToServer)
        val nativeOverlayRemoteConfigEnabled = nativeOverlayService.nativeOverlayRemoteConfigEnabled()
        val isVideo = nativeAd.ad.creative?.let {
            it.isVideoType()
        } ?: false
        // A null LiveData value counts as not clicked.
        val isCloseButtonClicked = isCloseButtonClicked.value ?: false

        if (!isRequestFromServer ||
            !nativeOverlayRemoteConfigEnabled ||
            isVideo ||
            isOverlayClicked ||
            isCloseButtonClicked ||
            hasOverlayClosed
        ) {
            BuzzLog.d(
                "NativeOverlayViewModel",
                "canShowOverlay. All must be FALSE.\n" +
                    "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                    "\t!canRequestToServer: ${!isRequestFromServer}\n" +
                    "\t!nativeOverlayRemoteConfigEnabled: ${!nativeOverlayRemoteConfigEnabled}\n" +
                    "\tisVideoType: $isVideo\n" +
                    "\tisOverlayClicked: ${isOverlayClicked}\n" +
                    "\tisCloseButtonClicked: ${isCloseButtonClicked}\n" +
                    "\thasOverlayClosed: $hasOverlayClosed\n",
            )
            return false
        }

        val now = System.currentTimeMillis()

        // True only when this ad is the current holder and the hidden status is anything but
        // INTERVAL_PASSED; it is false when no ad holds the overlay.
        val isHiddenOverlayIntervalPassed = adIdHasOverlay?.let {
            it == nativeAd.id &&
                nativeOverlayService.getCurrentOverlayHiddenStatus(now) !=
                NativeOverlayService.OverlayHiddenStatus.INTERVAL_PASSED
        } ?: false

        if (isHiddenOverlayIntervalPassed) {
            BuzzLog.d(
                "NativeOverlayViewModel",
                "canShowOverlay. Overlay displayed if any below condition is TRUE.\n" +
                    "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                    "\tisHiddenOverlayIntervalPassed: $isHiddenOverlayIntervalPassed\n",
            )
            return true
        }

        val canReloadNativeAd = NativeAd2View.canRefreshNativeAd2(nativeAd)
        val isClosedOverlayIntervalPassed = nativeOverlayService.isClosedOverlayIntervalPassed(now)

        BuzzLog.d(
            "NativeOverlayViewModel",
            "canShowOverlay. All must be TRUE.\n" +
                "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                "\tcanRefreshNativeAd2: $canReloadNativeAd\n" +
                "\tisClosedOverlayIntervalPassed: $isClosedOverlayIntervalPassed\n",
        )
        return (canReloadNativeAd && isClosedOverlayIntervalPassed)
    }

    /**
     * Null content takes the close path, which also releases this ad's id; otherwise the id is
     * acquired, which returns true again if the caller already holds it.
     */
    private suspend fun setOverlayVisibilityVisible(nativeAd: NativeAd) {
        val content = nativeOverlayService.getNativeOverlayContent() ?: run {
            BuzzLog.e("NativeOverlayViewModel", "showOverlay FAILED. content is null.")
            setOverlayVisibilityGone(nativeAd)
            return
        }

        acquireAdIdHasOverlay(nativeAd.id)

        BuzzLog.d(
            "NativeOverlayViewModel",
            "showOverlay SUCCESS. adIdHasOverlay=$adIdHasOverlay, adId=${nativeAd.id}, title=${nativeAd.title}",
        )

        withContext(Dispatchers.Main) {
            // Showing resets the close flag so that observers see the overlay as not dismissed.
            mutableCloseButtonClicked.value = false
            mutableState.value = State.Shown(
                beforeState = state.value?.javaClass?.simpleName,
                content = content,
            )

            // state.value is now the new Shown, so this reads the prior state: Closed→Shown gives
            // true and Hidden→Shown gives false.
            val isFirstDisplay = (state.value?.beforeState == State.Closed::class.java.simpleName)
            nativeOverlayService.onOverlayShown(nativeType, nativeAd, isFirstDisplay)
        }
    }

    /**
     * Reports to the service on the scope's dispatcher first, then sets the flags and the Closed
     * state on main; the companion's ad id is left to setOverlayVisibilityGone or
     * allNativeAdViewDetached.
     */
    fun onCloseButtonClick(nativeAd: NativeAd?) {
        compositeJob.add(
            coroutineScope.launch {
                nativeOverlayService.onCloseButtonClicked(System.currentTimeMillis(), nativeType, nativeAd)
                withContext(Dispatchers.Main) {
                    mutableCloseButtonClicked.value = true
                    mutableState.value = State.Closed(beforeState = state.value?.javaClass?.simpleName)
                    hasOverlayClosed = true
                }
            },
        )
    }

    /**
     * Clears all three blocking flags so the next showOverlayIfCan can pass canShowOverlay; the
     * content fetched afterwards is not kept.
     */
    fun onNativeAdClick() {
        compositeJob.add(
            coroutineScope.launch {
                withContext(Dispatchers.Main) {
                    hasOverlayClosed = false
                    isOverlayClicked = false
                mutableCloseButtonClicked.value = false
            }
            nativeOverlayService.getNativeOverlayContent()
        },
        )
    }

    /**
     * Shown losing visibility without a click becomes Hidden, and any other state besides Closed
     * returns untouched. Only Closed reaches setOverlayVisibilityGone, which releases this ad's id
     * without reporting a close.
     */
    suspend fun onNativeAdViewActualVisibilityChanged(visible: Boolean, ad: NativeAd?) {
        if (state.value is State.Shown && !visible && !isOverlayClicked) {
            hideOverlay()
            return
        } else if ((state.value is State.Hidden && visible) || state.value !is State.Closed) {
            return
        }
        setOverlayVisibilityGone(ad)
    }

    /**
     * The flag and the deeplink are set on main before the service is told of the click.
     */
    fun onOverlayClick(deeplink: Uri, nativeAd: NativeAd?) {
        compositeJob.add(
            coroutineScope.launch {
            withContext(Dispatchers.Main) {
                isOverlayClicked = true
                mutableDeeplink.value = deeplink
            }
            nativeOverlayService.onOverlayClicked(nativeType, nativeAd)
        },
        )
    }

    /**
     * Handles a null ad or a blocked ad by closing. If some ad holds an expired hidden overlay, it
     * closes that overlay. Otherwise it tries to acquire the single overlay slot for this ad.
     */
    suspend fun showOverlayIfCan(nativeAd: NativeAd?): Boolean = mutex.withLock {
        nativeAd ?: run {
            BuzzLog.d("NativeOverlayViewModel", "showOverlayIfCan FAILED. nativeAd is null.")
            setOverlayVisibilityGone(null)
            return false
        }

        if (!canShowOverlay(nativeAd)) {
            BuzzLog.d(
                "NativeOverlayViewModel",
                "showOverlayIfCan FAILED. canShowOverlay returns false.\n" +
                    "\t(id) title: (${nativeAd.id}) ${nativeAd.title}",
            )
            setOverlayVisibilityGone(nativeAd)
            return false
        }

        // Example: ad 7 holds a hidden overlay whose interval has passed. When ad 9 asks, ad 7 is
        // released and ad 9 is checked again and shown. When ad 7 itself asks, it is closed and
        // false is returned.
        if (adIdHasOverlay != null &&
            nativeOverlayService.getCurrentOverlayHiddenStatus(System.currentTimeMillis()) ==
            NativeOverlayService.OverlayHiddenStatus.INTERVAL_PASSED
        ) {
            BuzzLog.d(
                "NativeOverlayViewModel",
                "showOverlayIfCan. Hidden overlay interval passed and close overlay.\n" +
                    "\t(id) title: (${nativeAd.id}) ${nativeAd.title}\n" +
                    "\tadIdHasOverlay: ${adIdHasOverlay}",
            )

            isOverlayClicked = false
            nativeOverlayService.onOverlayClosed(System.currentTimeMillis(), nativeAd, false, true)

            if (adIdHasOverlay != null && adIdHasOverlay == nativeAd.id) {
                BuzzLog.d(
                    "NativeOverlayViewModel",
                    "showOverlayIfCan FAILED. Hidden and closed overlay is here.\n" +
                        "\t(id) title: (${nativeAd.id}) ${nativeAd.title}",
                )
                setOverlayVisibilityGone(nativeAd)
                return false
            }
            // forceClose passes the holder's id so it is cleared even though no ad is given; the
            // service then receives a null ad.
            setOverlayVisibilityGone(null, adIdHasOverlay)

            // Checked again because the close just done sets hasOverlayClosed when this instance
            // was Shown or Hidden.
            if (!canShowOverlay(nativeAd)) {
                BuzzLog.d(
                    "NativeOverlayViewModel",
                    "showOverlayIfCan FAILED. canShowOverlay returns false.\n" +
                        "\t(id) title: (${nativeAd.id}) ${nativeAd.title}",
                )
                return false
            }
            setOverlayVisibilityVisible(nativeAd)
            return true
        }

        // Succeeds when no ad holds the overlay or when this ad already does.
        if (acquireAdIdHasOverlay(nativeAd.id)) {
            setOverlayVisibilityVisible(nativeAd)
            return true
        }

        BuzzLog.d(
            "NativeOverlayViewModel",
            "showOverlayIfCan FAILED. Overlay is already shown." +
                " adId=${nativeAd.id}, adIdHasOverlay=$adIdHasOverlay",
        )
        // Another ad holds the overlay; this instance goes Closed, and the other ad's id stays
        // because the ids differ.
        setOverlayVisibilityGone(nativeAd)
        return false
    }

    /**
     * Keeps the content while moving Shown or Hidden to Hidden and notifies the service; without
     * content the state goes Closed. The id is not released, so the hidden-interval checks can
     * still see this ad.
     */
    private suspend fun hideOverlay() {
        withContext(Dispatchers.Main) {
            mutableDeeplink.value = null

            val overlayContent: NativeOverlayContent? = when (val currentState = state.value) {
                is State.Shown -> currentState.content
                is State.Hidden -> currentState.content
                is State.Closed -> null
                null -> null
            }

            if (overlayContent == null) {
                mutableState.value = State.Closed(beforeState = state.value?.javaClass?.simpleName)
                hasOverlayClosed = true
            } else {
                mutableState.value = State.Hidden(
                    beforeState = state.value?.javaClass?.simpleName,
                    content = overlayContent,
                )
                nativeOverlayService.onOverlayHidden()
            }
        }
    }

    /**
     * This state is shared by every instance in the process.
     */
    companion object {
        private var adIdHasOverlay: Long? = null
        private val mutex = Mutex()

        // 한 번에 하나의 nativeAd만 overlay를 가질 수 있음.
        private fun acquireAdIdHasOverlay(id: Long): Boolean {
            adIdHasOverlay?.let { current ->
                if (current != id) {
                    return false
                }
            }
            adIdHasOverlay = id
            return true
        }

        /**
         * Only the current holder's id clears the slot; any other id has no effect.
         */
        private fun releaseAdIdHasOverlay(id: Long) {
            adIdHasOverlay?.let { current ->
                if (current == id) {
                    adIdHasOverlay = null
                }
            }
        }

        /**
         * Notifies the service and clears the holder only when an ad holds the overlay; with no
         * holder it does nothing.
         */
        fun allNativeAdViewDetached() {
            adIdHasOverlay?.let {
                BuzzLog.d("NativeOverlayViewModel", "allNativeAdViewDetached. Close overlay")
                NativeOverlayService.allNativeAdViewDetached()
                adIdHasOverlay = null
            }
        }
    }
}
