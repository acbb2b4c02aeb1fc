/*
 * Drives one native ad placement. A request first checks age verification, then builds a fresh
 * NativeLoader. That loader reports back through the NativeLoaderCallback methods here, which log
 * each event and forward it to the supplied NativeCallback. Results arrive as callbacks rather
 * than return values, so onLoaded, onClicked and onImpression can only follow a requestAD. The one
 * piece of shared state is currentLoader: it is replaced on each request, dropped on a blocked
 * failure, and is the target of the pause, resume and destroy calls below. Most entry points
 * return early once the weakly held context has been collected.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead

import android.content.Context
import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AgeVerifier
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.loader.NativeLoader
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.loader.NativeLoaderCallback
import java.lang.ref.WeakReference

internal class NativeAdsviser(
    private val context: Context,
    private val placementAppKey: String,
    private val placementId: String,
    private val nativeViewBuilder: NativeViewBuilder,
    private val ageVerifier: AgeVerifier,
    private val callback: NativeCallback,
) : NativeLoaderCallback {
    private val sourceName = "NativeAdsviser"
    /**
     * Most methods read this and do nothing once it returns null, while onFailed skips the check
     * and always forwards.
     */
    private val weakContext: WeakReference<Context> = WeakReference(context)
    /**
     * At most one loader exists at a time. It is null before the first verified request and after
     * a blocked failure.
     */
    private var currentLoader: NativeLoader? = null

    fun requestAD() {
        weakContext.get() ?: return
        requestNativeAd()
    }

    private fun requestNativeAd() {
        weakContext.get() ?: return
        // When unverified, no loader is created or destroyed and the caller is only asked for age
        // verification.
        when (ageVerifier.isVerified) {
            false -> callback.onNeedAgeVerification()
            true -> {
                // The previous loader is destroyed before it is replaced, so a repeated request
                // disposes the old one.
                currentLoader?.onDestroy()
                currentLoader = null
                currentLoader = NativeLoader(
                    context = context,
                    placementAppKey = placementAppKey,
                    placementId = placementId,
                    nativeViewBinder = nativeViewBuilder,
                    callback = this@NativeAdsviser,
                )
                // The fallback error fires only when the safe call yields null, reporting
                // EXCEPTION_LOADER_IS_NULL with an UNKNOWN network.
                currentLoader?.requestLoad() ?: callback.onFailed(
                    AdsviserErrorUnit.of(
                        AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL,
                        AdsviserNetworkUnit.UNKNOWN
                    )
                )
            }
        }
    }

    override fun onLoaded(view: View, networkUnit: AdsviserNetworkUnit) {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onLoaded" }
        weakContext.get() ?: return
        callback.onLoaded(view, networkUnit)
    }

    override fun onFailed(error: AdsviserError) {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onFailed: $error" }
        // A blocked error tears down the loader, so later pause, resume and destroy calls reach
        // nothing until a new request. Any other error leaves the loader in place and is reported
        // as NOT_EXISTS_AD, keeping the original network unit.
        if (error.isBlocked) {
            currentLoader?.onDestroy()
            currentLoader = null
            callback.onFailed(
                AdsviserErrorUnit.of(
                    errorUnit = AdsviserErrorUnit.BLOCKED,
                    networkUnit = error.adsviserNetworkUnit
                )
            )
        } else {
            callback.onFailed(
                AdsviserErrorUnit.of(
                    errorUnit = AdsviserErrorUnit.NOT_EXISTS_AD,
                    networkUnit = error.adsviserNetworkUnit
                )
            )
        }
    }

    override fun onClicked() {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onClicked" }
        weakContext.get() ?: return
        callback.onClicked()
    }

    override fun onImpression() {
        AdsviseSettings.pixel.info(sourceName = sourceName) { "onImpression" }
        weakContext.get() ?: return
        callback.onImpression()
    }

    fun onDestroy() {
        weakContext.get() ?: return
        // Exceptions from the loader are logged as errors and swallowed rather than rethrown, and
        // onResume and onPause follow the same pattern.
        runCatching {
            currentLoader?.onDestroy()
        }.onFailure { exception ->
            AdsviseSettings.pixel.error(sourceName = sourceName) { "onDestroy::exception '$exception'" }
        }
    }

    fun onResume() {
        weakContext.get() ?: return
        runCatching {
            currentLoader?.onResume()
        }.onFailure { exception ->
            AdsviseSettings.pixel.error(sourceName = sourceName) { "onResume::exception '$exception'" }
        }
    }

    fun onPause() {
        weakContext.get() ?: return
        runCatching {
            currentLoader?.onPause()
        }.onFailure { exception ->
            AdsviseSettings.pixel.error(sourceName = sourceName) { "onPause::exception '$exception'" }
        }
    }
}
