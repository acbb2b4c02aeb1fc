/*
 * Runs a banner waterfall for one placement: the properties are queued in order, and each poll
 * takes the next one, builds a banner, native or house loader for it and waits for that loader to
 * answer through the loader callback. A main-thread handler arms a timeout for each attempt. A
 * timeout or an ordinary failure destroys the current loader and polls the next property, while a
 * blocked error empties the queue and ends the run. Call requestAD to start; outcomes leave
 * through the banner callback.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AgeVerifier
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader.BannerHouseLoader
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader.BannerLoader
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader.BannerLoaderBase
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader.BannerLoaderCallback
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader.BannerNativeLoader
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * placementTimeout is in milliseconds and is passed to postDelayed, so by default each loader gets
 * 5000 ms before the next property is tried.
 */
internal class BannerAdsviser(
    private val context: Context,
    private val placementAppKey: String,
    private val properties: List<BannerProperty>,
    private val placementTimeout: Long = 5_000,
    private val ageVerifier: AgeVerifier,
    private val callback: BannerCallback,
) : BannerLoaderCallback {

    private val sourceName: String = "BannerAdsviser"
    /**
     * Filled only in init, and each poll removes the head, so a property is tried at most once per
     * instance.
     */
    private val loaderQueues: Queue<BannerProperty> = LinkedList()
    private val weakContext = WeakReference(context)
    /**
     * The loader of the attempt in flight, set by poll and cleared when that attempt times out or
     * fails.
     */
    private var currentLoader: BannerLoaderBase? = null
    /**
     * Counts the properties given at construction, not what is left in the queue.
     */
    val propertySize: Int = properties.size

    /**
     * Ignores messages; it serves only to post and cancel the timeout runnable on the main looper.
     */
    private class LeakHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message): Unit = Unit
    }

    private val leakHandler = LeakHandler()

    // Drops the current loader when it does not answer in time and moves on to the next queued property.
    private val timeoutRunnable = Runnable {
        onTimeout()
    }

    init {
        properties.forEach { bannerProperty ->
            fillLoaderQueue(bannerProperty)
        }
        AdsviseSettings.pixel.info(sourceName = sourceName) { "init::makeQueue { queueCount: ${loaderQueues.size}, queue: $loaderQueues }" }
    }

    /**
     * Every unit size is appended to the tail, so the queue keeps the order of properties.
     */
    private fun fillLoaderQueue(property: BannerProperty) {
        weakContext.get() ?: return
        when (property.unitSize) {
            BannerUnitSize.DYNAMIC -> loaderQueues.add(property)
            else -> loaderQueues.add(property)
        }
    }

    /**
     * Only banner loaders get the mediation extra, and only house loaders get the image and
     * landing URLs. Returns null once the context is gone; poll still arms a timeout then, which
     * polls again when it fires.
     */
    private fun loaderFactory(property: BannerProperty): BannerLoaderBase? {
        val context = weakContext.get() ?: return null
        return when (property.unitType) {
            BannerUnit.BANNER -> {
                BannerLoader(
                    context = context,
                    placementAppKey = placementAppKey,
                    placementID = property.placementId,
                    bannerUnitSize = property.unitSize,
                    mediationExtra = property.mediationExtra,
                    callback = this
                )
            }
            BannerUnit.NATIVE -> {
                BannerNativeLoader(
                    context = context,
                    placementAppKey = placementAppKey,
                    placementID = property.placementId,
                    bannerUnitSize = property.unitSize,
                    callback = this
                )
            }
            BannerUnit.HOUSE -> {
                BannerHouseLoader(
                    context = context,
                    bannerUnitSize = property.unitSize,
                    houseImageUrl = property.houseImageUrl,
                    houseLandingUrl = property.houseLandingUrl,
                    callback = this
                )
            }
        }
    }

    /**
     * Without age verification nothing is dequeued, so a later poll resumes at the same property.
     * Example: with three properties where the first fails, the second times out and the third
     * loads, poll runs three times and the third view reaches callback.onLoaded.
     */
    private fun poll() {
        weakContext.get() ?: return
        when {
            !ageVerifier.isVerified -> {
                callback.onNeedAgeVerification()
            }
            else -> {
                loaderQueues.poll()?.also { bannerProperty ->
                    AdsviseSettings.pixel.info(sourceName = sourceName) { "poll { queueCount: ${loaderQueues.size}, bannerSize: ${bannerProperty.unitSize.name}, placementID: ${bannerProperty.placementId} }" }
                    currentLoader = loaderFactory(property = bannerProperty)
                    // Started before requestLoad, so a loader that answers synchronously stops it.
                    startTimeout()
                    currentLoader?.requestLoad()
                } ?: run {
                    AdsviseSettings.pixel.info(sourceName = sourceName) { "poll { queue: empty }" }
                    stopTimeout()
                    callback.onFailed(
                        AdsviserErrorUnit.of(
                            AdsviserErrorUnit.NOT_EXISTS_QUEUE,
                            AdsviserNetworkUnit.UNKNOWN
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancelling first keeps at most one timeout pending, since poll also runs from a timeout or a
     * failure.
     */
    private fun startTimeout() {
        runCatching {
            leakHandler.removeCallbacks(timeoutRunnable)
        }.onFailure { e ->
            AdsviseSettings.pixel.error(e, sourceName) { "startTimeout::leakHandler.removeCallbacks::exception" }
        }
        AdsviseSettings.pixel.info(sourceName = sourceName) { "startTimeout 'LeakHandler started($placementTimeout)'" }
        leakHandler.postDelayed(timeoutRunnable, placementTimeout)
    }

    private fun stopTimeout() {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "stopTimeout 'LeakHandler removed'" }
        runCatching {
            leakHandler.removeCallbacks(timeoutRunnable)
        }.onFailure { e ->
            AdsviseSettings.pixel.error(e, sourceName) { "stopTimeout::leakHandler.removeCallbacks::exception" }
        }
    }

    /**
     * The timed-out loader is destroyed and cleared before the next property is polled.
     */
    private fun onTimeout() {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onTimeout { loader: ${currentLoader?.loaderName}, timeout: $placementTimeout }" }
        currentLoader?.onDestroy()
        currentLoader = null
        weakContext.get() ?: return
        poll()
    }

    override fun onClicked() {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onClicked" }
        weakContext.get() ?: return
        callback.onClicked()
    }

    /**
     * Cancels the pending timeout first so onTimeout cannot poll after teardown; the queue is left
     * as it is.
     */
    fun onDestroy() {
        stopTimeout()
        runCatching {
            currentLoader?.onDestroy()
        }.onFailure { e ->
            AdsviseSettings.pixel.error(sourceName = sourceName) { "onDestroy::exception '$e'" }
        }
    }

    /**
     * A blocked error empties the queue and reports BLOCKED, so no later property is tried. Any
     * other error moves on, and once the queue is empty poll reports NOT_EXISTS_QUEUE.
     */
    override fun onFailed(error: AdsviserError) {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onFailed { loader: ${currentLoader?.loaderName}, error: $error }" }
        stopTimeout()
        weakContext.get() ?: return
        if (error.isBlocked) {
            currentLoader?.onDestroy()
            currentLoader = null
            loaderQueues.clear()
            callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.BLOCKED, AdsviserNetworkUnit.UNKNOWN))
        } else {
            currentLoader?.onDestroy()
            currentLoader = null
            poll()
        }
    }

    /**
     * The reported size comes from the active loader. With no active loader the view is dropped
     * and the next property is polled instead.
     */
    override fun onLoaded(view: View, networkUnit: AdsviserNetworkUnit) {
        stopTimeout()
        weakContext.get() ?: return
        val loader = currentLoader ?: run {
            poll()
            return
        }
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onLoaded { loader: ${loader.loaderName}, network: ${networkUnit.name} }" }
        callback.onLoaded(view, loader.bannerUnitSize, networkUnit)
    }

    fun onPause() {
        weakContext.get() ?: return
        runCatching {
            currentLoader?.onPause()
        }.onFailure { e ->
            AdsviseSettings.pixel.error(sourceName = sourceName) { "onPause::exception '$e'" }
        }
    }

    fun onResume() {
        weakContext.get() ?: return
        runCatching {
            currentLoader?.onResume()
        }.onFailure { e ->
            AdsviseSettings.pixel.error(sourceName = sourceName) { "onResume::exception '$e'" }
        }
    }

    /**
     * Continues from whatever is left in the queue; properties already tried are not queued again.
     */
    fun requestAD() {
        weakContext.get() ?: return
        poll()
    }
}
