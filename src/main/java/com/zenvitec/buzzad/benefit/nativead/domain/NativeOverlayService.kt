/*
 * Decides when a native-ad overlay that leads into a feed may be shown, fetches and caches its
 * content, and records the user's show, hide, close and click actions. One service is kept per
 * feed unit id in a companion map, and the first one created resets the stored hidden and closed
 * timestamps to zero. Those persisted timestamps, where zero means not set, are compared against a
 * remote-config interval given in seconds to decide whether the overlay is still suppressed.
 * Content comes from the priority-content use case and is held as a deferred under a mutex, so
 * callers share one result until a click or close drops it. Close and click handlers send a
 * tracking event and store the last click event, which goes out with the next content request.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentEntryType
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeOverlayRepositoryImpl
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.airbnb.lottie.LottieCompositionFactory
import java.net.SocketException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The constructor is private, so instances come only from getInstance, and isFirstInstance is true
 * only for the first service put into the map.
 */
internal class NativeOverlayService private constructor(nativeUnitId: String, private val feedUnitId: String, isFirstInstance: Boolean) {

    companion object {
        /**
         * Keyed by feed unit id and kept in insertion order; the map is read and written without
         * any lock.
         */
        private val instances: LinkedHashMap<String, NativeOverlayService> = linkedMapOf()

        /**
         * An existing service is returned for a known feed unit id even when nativeUnitId differs,
         * so the native unit id of the first call for that feed stays in use.
         */
        fun getInstance(nativeUnitId: String, feedUnitId: String): NativeOverlayService {
            return instances[feedUnitId] ?: NativeOverlayService(nativeUnitId, feedUnitId, instances.isEmpty()).also {
                instances[feedUnitId] = it
            }
        }

        /**
         * Launches on GlobalScope and returns at once; each registered service then records a
         * close at the current time with no ad and no click, which clears its cached content.
         */
        fun allNativeAdViewDetached() {
            GlobalScope.launch {
                instances.forEach { (feedUnitId, service) ->
                    service.onOverlayClosed(System.currentTimeMillis(), null, isOverlayClicked = false, hiddenToClosed = false)
                }
            }
        }
    }

    /**
     * Set to false only after an INVALID_PARAMETERS error, and nothing in this class sets it back
     * to true.
     */
    var canRequestToServer: Boolean = true
        private set
    private val eventTracker = NativeEventTracker(nativeUnitId)
    private val remoteConfig: RemoteConfigRepository = NativeRemoteConfig(nativeUnitId)
    private val overlayRepository: NativeOverlayRepository
    private val mutex = Mutex()
    /**
     * Null means no content is held. Because the whole request runs while the mutex is held, a
     * caller that queues on the mutex finds this deferred already completed.
     */
    private var cachedContentDeferred: CompletableDeferred<NativeOverlayContent>? = null

    @Inject
    internal lateinit var requestPriorityContentUseCase: RequestPriorityContentUseCase

    @Inject
    internal lateinit var dataStore: DataStore

    enum class OverlayHiddenStatus() {
        INTERVAL_PASSED,
        INTERVAL_NOT_PASSED,
        NO_HIDDEN_OVERLAY,
    }

    /**
     * Injection has to run first, because the repository is built from the injected dataStore; it
     * throws if the provider has not been registered.
     */
    init {
        injectDependencies(nativeUnitId)
        overlayRepository = NativeOverlayRepositoryImpl(dataStore)

        // Only the first service resets both timestamps, so later services for other feeds do not
        // wipe state the first one has already written.
        if (isFirstInstance) {
            overlayRepository.saveLastHiddenTimestamp(0)
            overlayRepository.saveLastClosedTimestamp(0)
        }
    }

    /**
     * Takes the same mutex as getNativeOverlayContent, so a clear issued during a request waits
     * until that request has finished.
     */
    private suspend fun clearNativeOverlayContentCache(nativeAd: NativeAd?) = mutex.withLock {
        BuzzLog.d("NativeOverlayService", "clearNativeOverlayContentCache\n\t(id) title: (${nativeAd?.id}) ${nativeAd?.title}")
        this.cachedContentDeferred = null
    }

    private fun injectDependencies(nativeUnitId: String) {
        (Injection.providerMap["BuzzAdBenefit"] as NativeComponentProvider?)?.let {
            it.getNativeComponent(nativeUnitId).inject(this)
        } ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
    }

    /**
     * Reports a hidden status only when the hidden timestamp is set and the closed timestamp is
     * zero. Example: with an interval of 3600 s (3,600,000 ms), hidden at 1,000,000 and now
     * 4,700,000, the elapsed 3,700,000 is larger, giving INTERVAL_PASSED; an elapsed time exactly
     * equal to the interval gives INTERVAL_NOT_PASSED.
     */
    suspend fun getCurrentOverlayHiddenStatus(currentTimestamp: Long): OverlayHiddenStatus {
        val lastHiddenTimestamp = overlayRepository.loadLastHiddenTimestamp()
        val lastClosedTimestamp = overlayRepository.loadLastClosedTimestamp()
        if (lastHiddenTimestamp == 0L && lastClosedTimestamp == 0L) {
            // 한 번도 오버레이를 보여주지 않은 상태
            BuzzLog.d("NativeOverlayService", "Timestamp is not recorded. return null.")
            return OverlayHiddenStatus.NO_HIDDEN_OVERLAY
        } else if (lastHiddenTimestamp > currentTimestamp || lastClosedTimestamp > currentTimestamp) {
            // Device Time을 임의로 변경한 경우
            overlayRepository.saveLastHiddenTimestamp(currentTimestamp)
            overlayRepository.saveLastClosedTimestamp(currentTimestamp)
            BuzzLog.d("NativeOverlayService", "[Overlay] Timestamp is in a future. Can show overlay.")
            return OverlayHiddenStatus.INTERVAL_PASSED
        }

        // The remote value is in seconds and is converted to milliseconds to match the stored
        // timestamps.
        val nativeOverlayDisplayIntervalMillis = remoteConfig.nativeOverlayDisplayIntervalSec().await() * 1000

        // 다시보지 않기 한 상태
        return if (lastHiddenTimestamp != 0L && lastClosedTimestamp == 0L) {
            val overlayHiddenTimeMillis = currentTimestamp - lastHiddenTimestamp
            val status = if (overlayHiddenTimeMillis > nativeOverlayDisplayIntervalMillis) {
                OverlayHiddenStatus.INTERVAL_PASSED
            } else {
                OverlayHiddenStatus.INTERVAL_NOT_PASSED
            }
            BuzzLog.d(
                "NativeOverlayService",
                "Hidden interval passed: $status" +

                    "\n\tSystem.currentTimeMillis(): ${System.currentTimeMillis()}" +
                    "\n\tcurrentTimestamp: $currentTimestamp" +
                    "\n\tlastHiddenTimestamp: $lastHiddenTimestamp" +
                    "\n\tlastClosedTimestamp: $lastClosedTimestamp" +
                    "\n\tnativeOverlayDisplayIntervalMillis: $nativeOverlayDisplayIntervalMillis" +
                    "\n\toverlayHiddenTimeMillis: $overlayHiddenTimeMillis" +
                    "\n",
            )
            status
        } else {
            BuzzLog.d("NativeOverlayService", "[Overlay] There is no hidden overlay. return null.")
            OverlayHiddenStatus.NO_HIDDEN_OVERLAY
        }
    }

    /**
     * A cached deferred is returned before any other check, so cached content is still served when
     * requests are disabled or isCacheOnly is true.
     */
    suspend fun getNativeOverlayContent(isCacheOnly: Boolean = false): NativeOverlayContent? {
        mutex.withLock {
            cachedContentDeferred?.let { deferred ->
                BuzzLog.d("NativeOverlayService", "[Overlay] getNativeOverlayContent. return cached content: $deferred")
                return deferred.await()
            }

            if (canRequestToServer.not()) {
                BuzzLog.e("NativeOverlayService", "Client state is invalid. Don't request to server. canRequestToServer: $canRequestToServer")
                return null
            }

            // sendOverlayBiEvent passes isCacheOnly so that building a tracking event never starts
            // a network request.
            if (isCacheOnly) {
                BuzzLog.d("NativeOverlayService", "[Overlay] getNativeOverlayContent. return null because getCacheOnly=true but cachedContentDeferred=$cachedContentDeferred")
                return null
            }

            BuzzLog.d("NativeOverlayService", "[Overlay] getNativeOverlayContent. request new content")

            // The deferred is stored before the request starts and is removed again only on
            // failure or by a later clear.
            val result = CompletableDeferred<NativeOverlayContent>()
            cachedContentDeferred = result

            try {
                // Sends the stored cursor and last click event; the cursor from the response is
                // saved straight away, so the next request continues from it.
                val priorityContent = requestPriorityContentUseCase.requestPriorityContent(
                    feedUnitId = feedUnitId,
                    cursor = overlayRepository.loadLastPriorityContentCursor(),
                    entryType = PriorityContentEntryType.NATIVE_OVERLAY,
                    lastClick = overlayRepository.loadLastClickEvent(),
                ).await()
                overlayRepository.saveLastPriorityContentCursor(priorityContent.cursor)
                val content = NativeOverlayContent.fromPriorityContentResponse(priorityContent)
                // Starts loading the Lottie animation from the image URL, using the URL as cache
                // key; the returned task is not awaited, so the content is returned without
                // waiting for the load.
                LottieCompositionFactory.fromUrl(BuzzAdBenefitBase.getInstance().core.applicationContext, content.imageUrl, content.imageUrl)
                BuzzLog.d("NativeOverlayService", "[Overlay] getNativeOverlayContent request SUCCESS: $content")
                result.complete(content)
                return content
            } catch (e: Exception) {
                BuzzLog.e("NativeOverlayService", "[Overlay] getNativeOverlayContent request ERROR: $e")
                result.complete(NativeOverlayContent.localDefault)
                cachedContentDeferred = null
                if ((e is ApiException && e.errorType == ApiException.ErrorType.SERVER_ERROR) || e is SocketException) {
                    return NativeOverlayContent.localDefault
                } else if (e is ApiException && e.errorType == ApiException.ErrorType.INVALID_PARAMETERS) {
                    canRequestToServer = false
                }
                return null
            }
        }
    }

    /**
     * Example: with an interval of 600 s (600,000 ms), closed at 1,000,000 and now 1,450,000, the
     * elapsed time is 450,000 and the remaining time is 150,000, so this returns false and logs
     * 150 sec. When only the hidden timestamp is set, the elapsed time is measured from zero and
     * is normally far larger than the interval.
     */
    suspend fun isClosedOverlayIntervalPassed(currentTimestamp: Long): Boolean {
        val lastHiddenTimestamp = overlayRepository.loadLastHiddenTimestamp()
        val lastClosedTimestamp = overlayRepository.loadLastClosedTimestamp()
        if (lastHiddenTimestamp == 0L && lastClosedTimestamp == 0L) {
            // 한 번도 오버레이를 보여주지 않은 상태
            return true
        } else if (lastHiddenTimestamp > currentTimestamp || lastClosedTimestamp > currentTimestamp) {
            // Device Time을 임의로 변경한 경우
            overlayRepository.saveLastHiddenTimestamp(currentTimestamp)
            overlayRepository.saveLastClosedTimestamp(currentTimestamp)
            return true
        }

        val nativeOverlayDisplayIntervalMillis = remoteConfig.nativeOverlayDisplayIntervalSec().await() * 1000
        val overlayClosedTimeMillis = currentTimestamp - lastClosedTimestamp
        val remainingTime = nativeOverlayDisplayIntervalMillis - overlayClosedTimeMillis
        if (remainingTime > 0) {
            BuzzLog.d(
                "NativeOverlayService",
                "[Overlay] Native overlay display interval has not passed. interval remote config: ${nativeOverlayDisplayIntervalMillis / 1000} sec" +
                    ", remainingTime: ${remainingTime / 1000} sec",
            )
            return false
        }

        return true
    }

    suspend fun nativeOverlayRemoteConfigEnabled(): Boolean {
        return remoteConfig.isNativeOverlayEnabled().await()
    }

    /**
     * The event is sent before onOverlayClosed clears the cache, so it still carries the content
     * type of the overlay being closed.
     */
    suspend fun onCloseButtonClicked(closedTimestamp: Long, type: NativeType, requestedNativeAd: NativeAd?) {
        BuzzLog.d("NativeOverlayService", "onCloseButtonClicked. closedTimeStamp: $closedTimestamp")
        sendOverlayBiEvent(NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_CLOSE_CLICK, type)
        onOverlayClosed(closedTimestamp, requestedNativeAd, isOverlayClicked = false, hiddenToClosed = false)
    }

    /**
     * Records the click and drops the cached content, but leaves both timestamps unchanged.
     */
    suspend fun onOverlayClicked(type: NativeType, requestedNativeAd: NativeAd?) {
        BuzzLog.d("NativeOverlayService", "[Overlay] onOverlayClicked")
        overlayRepository.saveLastClickEvent(PriorityContentClickEvent.NATIVE_OVERLAY_CLICK)
        sendOverlayBiEvent(NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_CLICK, type)
        clearNativeOverlayContentCache(requestedNativeAd)
    }

    /**
     * With hiddenToClosed, the close is dated to the end of the hidden interval: hidden at
     * 1,000,000 with a 600 s interval stores 1,600,000. Because the closed timestamp is now set,
     * getCurrentOverlayHiddenStatus reports NO_HIDDEN_OVERLAY afterwards.
     */
    suspend fun onOverlayClosed(closedTimestamp: Long, nativeAd: NativeAd?, isOverlayClicked: Boolean, hiddenToClosed: Boolean) {
        BuzzLog.d("NativeOverlayService", "onOverlayClosed\n\t(id) title: (${nativeAd?.id}) ${nativeAd?.title}\n\tclosedTimeStamp: $closedTimestamp\n\tisOverlayClicked: $isOverlayClicked\n\thiddenToClosed: $hiddenToClosed")
        val closedTimestampMillis = if (hiddenToClosed) {
            val lastHiddenTimestamp = overlayRepository.loadLastHiddenTimestamp()
            val nativeOverlayDisplayIntervalMillis = remoteConfig.nativeOverlayDisplayIntervalSec().await() * 1000
            lastHiddenTimestamp + nativeOverlayDisplayIntervalMillis
        } else {
            closedTimestamp
        }
        overlayRepository.saveLastClosedTimestamp(closedTimestampMillis)
        clearNativeOverlayContentCache(nativeAd)
        // The stored click event is sent as lastClick with the next content request.
        if (isOverlayClicked) {
            overlayRepository.saveLastClickEvent(PriorityContentClickEvent.NATIVE_OVERLAY_CLICK)
        } else {
            overlayRepository.saveLastClickEvent(PriorityContentClickEvent.NATIVE_OVERLAY_CLOSE)
        }
    }

    /**
     * Zeroing both timestamps returns to the never-shown state, so both interval checks allow
     * showing until the overlay is hidden or closed again.
     */
    suspend fun onOverlayShown(nativeType: NativeType, requestedNativeAd: NativeAd?, fromFirstCollectView: Boolean) {
        overlayRepository.saveLastHiddenTimestamp(0L)
        overlayRepository.saveLastClosedTimestamp(0L)
        if (fromFirstCollectView) {
            sendOverlayBiEvent(NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_SHOW, nativeType)
        }
    }

    /**
     * Uses the system clock rather than a passed-in timestamp and leaves the closed timestamp
     * unchanged.
     */
    fun onOverlayHidden() {
        overlayRepository.saveLastHiddenTimestamp(System.currentTimeMillis())
    }

    /**
     * Reads only cached content, waiting on the mutex if a request is running; a null content type
     * is removed from the attributes by mapNotNull rather than sent as null.
     */
    private suspend fun sendOverlayBiEvent(eventType: NativeEventTracker.EventType, nativeType: NativeType) {
        val payload = mutableMapOf<String, Any?>(
            NativeEventTracker.EventAttributeKey.NATIVE_TYPE.toString() to nativeType.key,
            NativeEventTracker.EventAttributeKey.OVERLAY_CONTENT_TYPE.toString() to getNativeOverlayContent(isCacheOnly = true)?.contentType,
        )

        eventTracker.trackEvent(
            eventType = eventType,
            eventName = NativeEventTracker.EventName.FEED_ENTRY,
            attributes = payload.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
        )
    }
}
