/*
 * Drives one banner request from session login to a delivered view. requestAd() checks the
 * session, then loadAdUnit() fetches the placement's ad unit and turns each placement into a
 * BannerProperty. A BannerAdsviser runs those properties, and its results reach the listener
 * through bannerCallback. requestSeq tags each request so that answers to an older request, or
 * answers arriving after onDestroy(), are dropped. setAppKeySetting() must be called before
 * requestAd(), or the request fails with NOT_INITIALIZED.
 */
package com.zenrovel.cashblock.unit.adcash.loader

import android.content.Context
import android.view.View
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.business.usecase.session.IPrismCallback
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsPlacementUnit
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsUnitPlacementData
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerAdsviser
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerCallback
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerProperty
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnitSize
import com.zenrovel.cashblock.unit.adcash.ADCashSettings
import com.zenrovel.cashblock.unit.adcash.AdError
import com.zenrovel.cashblock.unit.adcash.AdErrorUnit
import com.zenrovel.cashblock.unit.adcash.BannerAdSize
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Loads one banner for a placement: logs the ad cash session in (syncing its remote settings),
 * fetches the ad unit, then runs its placements in order as a waterfall (network banners, native
 * banners, the house banner) until one loads.
 */
class BannerAdLoader(
    private val context: Context,
    private val placementId: String,
    private val bannerAdSize: BannerAdSize,
    private val listener: BannerListener,
) : BaseUnitConfig(context) {

    interface BannerListener {
        fun onFailed(error: AdError)
        fun onLoaded(adView: View, size: BannerAdSize)
        fun onClicked()
    }

    private val sourceName = "BannerAdLoader"
    /**
     * Every callback checks this reference and forwards nothing once it has been cleared.
     */
    private val weakContext = WeakReference(context)
    private var adsviser: BannerAdsviser? = null
    /**
     * Raised by requestAd() and onDestroy(). Asynchronous results compare it with the value
     * captured when they started.
     */
    private var requestSeq = 0

    private val bannerCallback = object : BannerCallback {
        override fun onLoaded(view: View, size: BannerUnitSize, networkUnit: AdsviserNetworkUnit) {
            ADCashSettings.pixel.info(sourceName = sourceName) { "onLoaded { network: ${networkUnit.name} }" }
            // The ad view's tag is set to the name of the network that served it, so the receiver
            // can tell which network filled the banner.
            weakContext.get()?.let { listener.onLoaded(view.also { it.tag = networkUnit.name }, BannerAdSize.of(size)) }
        }

        override fun onClicked() {
            weakContext.get()?.let { listener.onClicked() }
        }

        override fun onFailed(error: AdsviserError) {
            weakContext.get()?.let { listener.onFailed(AdError.of(error)) }
        }

        override fun onNeedAgeVerification() {
            // Age gating reaches the listener as an ordinary failure with code 1001, not as a
            // separate event.
            weakContext.get()?.let { listener.onFailed(AdError.of(AdErrorUnit.NEED_AGE_VERIFICATION)) }
        }
    }

    private fun makeProperty(placement: AdsUnitPlacementData): BannerProperty? {
        // A placement of any other unit type yields null and is dropped by mapNotNull in
        // loadAdUnit().
        val unitType = when (placement.unitId) {
            AdsPlacementUnit.Banner -> BannerUnit.BANNER
            AdsPlacementUnit.Native -> BannerUnit.NATIVE
            AdsPlacementUnit.House -> BannerUnit.HOUSE
            else -> return null
        }
        // A missing or malformed mediationExtra becomes null here and then an empty map, rather
        // than failing the placement.
        val extra = runCatching { JSONObject(placement.mediationExtra) }.getOrNull()
        // A placement sized "300x250" in a loader built for W320XH50 is requested at 300x250,
        // while an unknown text such as "728x90" keeps W320XH50.
        return BannerProperty(
            unitType = unitType,
            unitSize = BannerAdSize.from(placement.unitSize, bannerAdSize).unitSize,
            placementId = placement.unitValue,
            mediationExtra = extra?.keys()?.asSequence()?.associateWith { extra.get(it) } ?: emptyMap(),
            houseImageUrl = placement.houseImageUrl,
            houseLandingUrl = placement.houseLandingUrl,
        )
    }

    private fun loadAdUnit() {
        // Captures the sequence so that a result arriving after a newer requestAd() or after
        // onDestroy() is ignored.
        val seq = requestSeq
        interactor.retrieveADUnit(placementId) { result ->
            if (seq != requestSeq) return@retrieveADUnit
            val context = weakContext.get() ?: return@retrieveADUnit
            when (result) {
                is InteractDataResult.Success -> {
                    val unit = result.contract
                    val properties = unit?.placementList?.mapNotNull { makeProperty(it) }.orEmpty()
                    when {
                        // An absent unit or an empty placement list gives 1003. Placements that
                        // exist but are all of unsupported types give 1002, because the emptiness
                        // check runs first.
                        unit == null || unit.placementList.isEmpty() -> listener.onFailed(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
                        properties.isEmpty() -> listener.onFailed(AdError.of(AdErrorUnit.INVALID_APID_TYPE))
                        else -> {
                            // The adsviser is kept so that onPause, onResume and onDestroy reach
                            // it, and it starts requesting at once.
                            adsviser = BannerAdsviser(
                                context = context,
                                placementAppKey = unit.placementAppKey,
                                properties = properties,
                                ageVerifier = ageVerifier,
                                callback = bannerCallback,
                            ).also { it.requestAD() }
                        }
                    }
                }
                is InteractDataResult.Failure -> listener.onFailed(AdError.of(error = result.error, message = result.message))
            }
        }
    }

    fun requestAd() {
        // With no session yet, the listener hears NOT_INITIALIZED at once and nothing is
        // requested.
        val prism = prism ?: return listener.onFailed(AdError.of(AdErrorUnit.NOT_INITIALIZED))
        // Any earlier adsviser is destroyed before a new request, so only one waterfall runs at a
        // time.
        adsviser?.onDestroy()
        adsviser = null
        // Raising the sequence invalidates any login or ad unit result still pending from the
        // previous call.
        val seq = ++requestSeq
        prism.checkLogin(object : IPrismCallback {
            override fun onSuccess() {
                if (seq == requestSeq) loadAdUnit()
            }

            // A login failure is reported with code 1006 and the session's own message in place of
            // the enum's text.
            override fun onFailure(message: String) = listener.onFailed(AdError(AdErrorUnit.SESSION_FAILED.code.toString(), message))
        })
    }

    fun onPause() {
        adsviser?.onPause()
    }

    fun onResume() {
        adsviser?.onResume()
    }

    fun onDestroy() {
        // Raising the sequence turns pending login and ad unit results into no-ops after
        // destruction.
        requestSeq++
        adsviser?.onDestroy()
        adsviser = null
    }
}
