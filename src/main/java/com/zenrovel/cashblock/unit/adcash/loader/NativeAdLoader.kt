/*
 * Loads one native ad for a placement ID. requestAd first looks up the placement's ad-unit data
 * through the inherited interactor. It then builds a NativeAdsviser from the first Native
 * placement entry and from a view builder made of whichever network view adapters are set, and
 * asks it for an ad. The adsviser is built once and reused by later requests until onDestroy
 * clears it. Provider callbacks are logged and passed to the listener only while the weakly held
 * context is still reachable.
 */
package com.zenrovel.cashblock.unit.adcash.loader

import android.content.Context
import android.view.View

import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsPlacementUnit
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsUnitPlacementData
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeAdsviser
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeCallback
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeProperty
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeViewBuilder
import com.zenrovel.cashblock.unit.adcash.ADCashSettings
import com.zenrovel.cashblock.unit.adcash.AdError
import com.zenrovel.cashblock.unit.adcash.AdErrorUnit
import com.zenrovel.cashblock.unit.adcash.NativeViewAdapter

import java.lang.ref.WeakReference

class NativeAdLoader(
    private val context: Context,
    private val placementId: String,
    private val viewAdapter: NativeViewAdapter,
    private val listener: NativeListener,
) : BaseUnitConfig(context) {

    interface NativeListener {
        fun onClicked()
        fun onFailed(error: AdError)
        fun onImpression()
        fun onLoaded(view: View)
    }

    private val sourceName: String = "NativeAdLoader"
    private var adsviser: NativeAdsviser? = null
    /**
     * onDestroy bumps this counter. Each lookup captures its value at the start and drops its
     * result if the value has changed: a lookup starts at 0, onDestroy makes it 1, and the late
     * reply is ignored.
     */
    private var loadGeneration = 0

    /**
     * Callbacks and lookup results check this reference and do nothing when it has been cleared,
     * so the listener is not called after the context is gone.
     */
    private val weakContext = WeakReference(context)
    private val nativeProviderCallback = object : NativeCallback {
        override fun onClicked() {
            ADCashSettings.pixel.info(sourceName = sourceName) { "NativeCallback:onClicked" }
            weakContext.get()?.let { listener.onClicked() }
        }

        override fun onFailed(error: AdsviserError) {
            ADCashSettings.pixel.info(sourceName = sourceName) { "NativeCallback:ondFailed $error" }
            weakContext.get()?.let { listener.onFailed(AdError.of(error)) }
        }

        override fun onImpression() {
            ADCashSettings.pixel.info(sourceName = sourceName) { "NativeCallback:onImpression" }
            weakContext.get()?.let { listener.onImpression() }
        }

        override fun onLoaded(adView: View, networkUnit: AdsviserNetworkUnit) {
            ADCashSettings.pixel.info(sourceName = sourceName) { "NativeCallback:onLoaded { NetworkUnit:${networkUnit.name} }" }
            // The view's tag is set to the network unit name before it reaches the listener, so
            // callers can read which network filled the ad.
            weakContext.get()?.let { listener.onLoaded(adView.also { view -> view.tag = networkUnit.name }) }
        }

        override fun onNeedAgeVerification() {
            ADCashSettings.pixel.info(sourceName = sourceName) { "NativeCallback:onNeedAgeVerification" }
            weakContext.get()?.let { listener.onFailed(AdError.of(AdErrorUnit.NEED_AGE_VERIFICATION)) }
        }
    }

    private fun loadAdvertiseData(blockCallback: () -> Unit) {
        val generation = loadGeneration
        // If an adsviser already exists, the block runs at once. Otherwise the lookup is
        // asynchronous, and the block runs only after an adsviser has been built from its result.
        adsviser?.let { blockCallback() } ?: interactor.retrieveADUnit(placementId = placementId) { result ->
            if (generation != loadGeneration) return@retrieveADUnit
            // A lookup from an earlier requestAd may have built the adsviser first, so this one
            // reuses it instead of making a second.
            adsviser?.let {
                blockCallback()
                return@retrieveADUnit
            }
            weakContext.get()?.let {
                if (result is InteractDataResult.Success) {
                    // A null contract or an empty placement list is reported as
                    // NOT_EXISTS_APID_CAMPAIGN. A non-empty list with no Native entry is reported
                    // as INVALID_APID_TYPE.
                    if (result.contract != null && result.contract.placementList.size > 0) {
                        val nativeProviderProperty = makeNativeProviderProperties(result.contract.placementList)
                        val nativeProviderViewBuilder = viewBinderMapper(viewAdapter = viewAdapter)
                        if (nativeProviderProperty != null) {
                            this.adsviser = NativeAdsviser(
                                context = context,
                                placementAppKey = result.contract.placementAppKey,
                                placementId = nativeProviderProperty.placementId,
                                nativeViewBuilder = nativeProviderViewBuilder,
                                ageVerifier = ageVerifier,
                                callback = nativeProviderCallback,
                            )
                            blockCallback()
                        } else {
                            listener.onFailed(AdError.of(AdErrorUnit.INVALID_APID_TYPE))
                        }
                    } else {
                        listener.onFailed(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
                    }
                } else if (result is InteractDataResult.Failure) {
                    // A result that is neither Success nor Failure reports nothing and never runs
                    // the block.
                    listener.onFailed(AdError.of(error = result.error, message = result.message))
                }
            }
        }
    }

    private fun makeNativeProviderProperties(adUnitPlacementList: List<AdsUnitPlacementData>): NativeProperty? {
        // Only the first Native entry is used, and its unitValue becomes the provider placement
        // ID; for example, [Banner, Native(x), Native(y)] yields x.
        return adUnitPlacementList.firstOrNull { it.unitId == AdsPlacementUnit.Native }?.let {
            NativeProperty(it.unitValue)
        }
    }

    /**
     * A network's binder is registered only when its adapter is set and of() returns non-null.
     * Networks without an adapter get no binder in the built NativeViewBuilder.
     */
    private fun viewBinderMapper(viewAdapter: NativeViewAdapter): NativeViewBuilder {
        return NativeViewBuilder.Builder().apply {
            viewAdapter.adfitViewAdapter?.of()?.let { setAdFitNativeViewBinder(viewBinder = it) }
            viewAdapter.admobViewAdapter?.of()?.let { setAdmobNativeViewBinder(viewBinder = it) }
            viewAdapter.adPopcornViewAdapter?.of()?.let { setAdPopcornNativeViewBinder(viewBinder = it) }
            viewAdapter.appLovinMaxViewAdapter?.of()?.let { setAppLovinMaxNativeViewBinder(viewBinder = it) }
            viewAdapter.bizBoardViewAdapter?.of()?.let { setBizBoardNativeViewBinder(viewBinder = it) }
            viewAdapter.facebookViewAdapter?.of()?.let { setFacebookNativeViewBinder(viewBinder = it) }
            viewAdapter.gamViewAdapter?.of()?.let { setGAMNativeViewBinder(viewBinder = it) }
            viewAdapter.mobonViewAdapter?.of()?.let { setMobonNativeViewBinder(viewBinder = it) }
            viewAdapter.namViewAdapter?.of()?.let { setNamNativeViewBinder(viewBinder = it) }
            viewAdapter.pangleViewAdapter?.of()?.let { setPangleNativeViewBinder(viewBinder = it) }
        }.build()
    }

    fun onDestroy() {
        // The counter is incremented before teardown, so any lookup still in flight cannot rebuild
        // an adsviser after destroy. A later requestAd starts a fresh lookup.
        loadGeneration++
        adsviser?.onDestroy()
        adsviser = null
    }

    fun requestAd() {
        if (weakContext.get() != null) {
            // If the adsviser is null when the block runs, the same EXCEPTION_LOADER_IS_NULL error
            // is reported as for a cleared context.
            loadAdvertiseData {
                adsviser?.requestAD()
                    ?: listener.onFailed(AdError.of(AdErrorUnit.EXCEPTION_LOADER_IS_NULL))
            }
        } else {
            listener.onFailed(AdError.of(AdErrorUnit.EXCEPTION_LOADER_IS_NULL))
        }
    }

    /**
     * Pause and resume are passed through only once an adsviser exists. Before the first
     * successful lookup, or after onDestroy, they do nothing.
     */
    fun onPause() {
        adsviser?.onPause()
    }

    fun onResume() {
        adsviser?.onResume()
    }
}
