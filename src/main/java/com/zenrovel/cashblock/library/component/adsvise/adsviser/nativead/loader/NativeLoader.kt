/*
 * Wraps one AdPopcorn SSP native ad view so a caller can load it and hear the outcome through
 * NativeLoaderCallback. requestLoad first initializes the SSP SDK for the placement app key. It
 * then lazily inflates the container layout and configures the native view with the placement ids,
 * this loader as event listener and each mediation view binder the builder supplies, and finally
 * calls loadAd. SDK events come back through the listener methods, which forward to the callback
 * only while the context is still reachable, and report a missing loader when the view is gone.
 * onDestroy tears the view down and clears the context, after which loads and SDK events are
 * ignored.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.loader

import android.content.Context
import android.view.LayoutInflater
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.R
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeViewBuilder
import com.zenrovel.cashblock.library.component.adsvise.adsviser.tools.NativeAdTools
import com.zenrovel.cashblock.library.pixel.Pixelog
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import java.lang.ref.WeakReference

/**
 * Implements the SDK listener interface itself: initializer registers this instance on the ad
 * view, and onDestroy unregisters it.
 */
internal class NativeLoader(
    private val context: Context,
    private val placementAppKey: String,
    private val placementId: String,
    private val nativeViewBinder: NativeViewBuilder,
    val callback: NativeLoaderCallback
) : INativeAdEventCallbackListener {

    /**
     * Tag passed to every log call so entries can be traced to this loader.
     */
    private val sourceName: String = "NativeLoader"

    /**
     * requestLoad and every listener method read the context through this reference and silently
     * skip their work when it is empty, either after collection or after onDestroy clears it.
     */
    private val weakContext = WeakReference(context)
    private val containerViewResourceId = R.layout.acb_library_component_adsvise_container_native

    /**
     * Null until initializer runs and again after onDestroy; listener methods treat null as a
     * loader error, and getNetworkUnit maps null to the value -1.
     */
    var ssp: AdPopcornSSPNativeAd? = null

    /**
     * Builds the ad view only if none exists yet, so repeated loads reuse the same view and the
     * binders already set on it.
     */
    private fun initializer(onComplete: () -> Unit) {
        this.weakContext.get()?.let { context ->
            if (this.ssp == null) {
                // Inflated without a parent; only the native ad view found by
                // adsvise_native_container is kept as ssp.
                this.ssp = LayoutInflater.from(context).inflate(this.containerViewResourceId, null)
                    .findViewById<AdPopcornSSPNativeAd>(R.id.adsvise_native_container).apply {
                        this.setPlacementId(this@NativeLoader.placementId)
                        this.setPlacementAppKey(this@NativeLoader.placementAppKey)
                        this.setNativeAdEventCallbackListener(this@NativeLoader)
                        // Each mediation network gets a binder only when the builder supplies one
                        // and the matching NativeAdTools factory returns a non-null result;
                        // networks without one are left unconfigured.
                        this@NativeLoader.nativeViewBinder.adfitNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeAdFitViewBinder(context, this, nativeViewBinder)?.let {
                                this.setAdFitViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.admobNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeAdMobViewBinder(context, this, nativeViewBinder)?.let {
                                this.setAdMobViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.adPopcornNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeAdPopcornViewBinder(context, this, nativeViewBinder)?.let {
                                this.setAdPopcornSSPViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.appLovinMaxNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeAppLovinMaxViewBinder(context, this, nativeViewBinder)?.let {
                                this.setAppLovinMaxViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.bizBoardNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeBizBoardViewBinder(context, this, nativeViewBinder)?.let {
                                this.setAdFitViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.facebookNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeFacebookViewBinder(context, this, nativeViewBinder)?.let {
                                this.setFacebookAudienceViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.gamNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeGAMViewBinder(context, this, nativeViewBinder)?.let {
                                this.setGAMViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.mobonNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeMobonViewBinder(context, this, nativeViewBinder)?.let {
                                this.setMobonViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.namNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makeNamViewBinder(context, this, nativeViewBinder)?.let {
                                this.setNamViewBinder(it)
                            }
                        }
                        this@NativeLoader.nativeViewBinder.pangleNativeViewBinder?.let { nativeViewBinder ->
                            NativeAdTools.makePangleViewBinder(context, this, nativeViewBinder)?.let {
                                this.setPangleViewBinder(it)
                            }
                        }
                    }
            }
        }
        // invoked even when the context is gone; the callback reports a missing loader itself
        onComplete.invoke()
    }

    /**
     * Forwarded only if the context is still reachable; a click arriving after the view was
     * released is reported as a failure rather than a click.
     */
    override fun onClicked() {
        this.weakContext.get()?.let {
            if (this.ssp != null) {
                this@NativeLoader.callback.onClicked()
            } else {
                val exception = AdsviserErrorUnit.of(
                    errorUnit = AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL,
                    networkUnit = this@NativeLoader.getNetworkUnit()
                )
                this.callback.onFailed(exception)
            }
        }
    }

    /**
     * The listener is detached first so the SDK cannot call back during teardown, and clearing
     * weakContext then turns later requestLoad calls and SDK events into no-ops. Any exception is
     * logged, and the steps after the failing one are skipped.
     */
    fun onDestroy() {
        AdsviseSettings.pixel.info(sourceName = this.sourceName) { "onDestroy" }
        kotlin.runCatching {
            this.ssp?.setNativeAdEventCallbackListener(null)
            this.ssp?.removeAllViews()
            this.ssp?.destroy()
            this.ssp = null
            this.weakContext.clear()
        }.onFailure {
            AdsviseSettings.pixel.error(it, this.sourceName) { "onDestroy" }
        }
    }

    /**
     * Same guards as onClicked: dropped silently without a context, turned into a loader-null
     * failure without a view.
     */
    override fun onImpression() {
        this.weakContext.get()?.let {
            if (this.ssp != null) {
                this.callback.onImpression()
            } else {
                val exception = AdsviserErrorUnit.of(
                    errorUnit = AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL,
                    networkUnit = this@NativeLoader.getNetworkUnit()
                )
                this.callback.onFailed(exception)
            }
        }
    }

    /**
     * Errors the shared settings classify as blocked are reported as BLOCKED; all others are
     * converted from the SDK error code. Either way the network unit is read from the view that
     * just failed.
     */
    override fun onNativeAdLoadFailed(error: SSPErrorCode) {
        AdsviseSettings.pixel.info(sourceName = this.sourceName) { "onNativeAdLoadFailed { error: $error }" }
        this.weakContext.get()?.let {
            if (this.ssp != null) {
                if (AdsviseSettings.verifyBlocked(error)) {
                    val exception = AdsviserErrorUnit.of(AdsviserErrorUnit.BLOCKED, this.getNetworkUnit())
                    this@NativeLoader.callback.onFailed(exception)
                } else {
                    val exception = AdsviserErrorUnit.of(error, this.getNetworkUnit())
                    this@NativeLoader.callback.onFailed(exception)
                }
            } else {
                val exception = AdsviserErrorUnit.of(
                    errorUnit = AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL,
                    networkUnit = this@NativeLoader.getNetworkUnit()
                )
                this.callback.onFailed(exception)
            }
        }
    }

    /**
     * Hidden events are not forwarded; NativeLoaderCallback has no method for them.
     */
    override fun onAdHidden() {}

    override fun onNativeAdLoadSuccess() {
        AdsviseSettings.pixel.info(sourceName = this.sourceName) { "onNativeAdLoadSuccess" }
        this.weakContext.get()?.let {
            // Copied to a local so the smart cast holds, since a mutable property cannot be smart
            // cast.
            val ssp = this.ssp
            if (ssp != null) {
                // The view handed over is the SDK ad view itself, not the inflated layout root.
                this.callback.onLoaded(
                    view = ssp,
                    networkUnit = this.getNetworkUnit()
                )
            } else {
                val exception = AdsviserErrorUnit.of(
                    errorUnit = AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL,
                    networkUnit = this@NativeLoader.getNetworkUnit()
                )
                this.callback.onFailed(exception)
            }
        }
    }

    /**
     * SDK initialization must finish before the view is built and loadAd is called, so both happen
     * inside the initSSP completion. Without a context nothing happens and no callback fires.
     */
    fun requestLoad() {
        AdsviseSettings.pixel.info(sourceName = this.sourceName) { "requestLoad" }
        this.weakContext.get()?.let { context ->
            AdsviseSettings.initSSP(context, this.placementAppKey) {
                initializer {
                    // If ssp is still null here because initializer found no context, the caller
                    // gets a loader-null failure instead of silence.
                    this.ssp?.loadAd()
                        ?: this.callback.onFailed(
                            AdsviserErrorUnit.of(
                                errorUnit = AdsviserErrorUnit.EXCEPTION_LOADER_IS_NULL,
                                networkUnit = this.getNetworkUnit()
                            )
                        )
                }
            }
        }
    }

    /**
     * Reads the network the SDK currently reports for the view; with no view, -1 is passed to
     * fromValue, so every error built after onDestroy uses the unit for -1.
     */
    fun getNetworkUnit(): AdsviserNetworkUnit = AdsviserNetworkUnit.fromValue(this.ssp?.currentNetwork ?: -1)

    /**
     * Lifecycle hooks only log; the SDK view is not paused or resumed here.
     */
    fun onPause() {
        AdsviseSettings.pixel.info(sourceName = this.sourceName) { "onPause" }
    }

    fun onResume() {
        AdsviseSettings.pixel.info(sourceName = this.sourceName) { "onResume" }
    }
}
