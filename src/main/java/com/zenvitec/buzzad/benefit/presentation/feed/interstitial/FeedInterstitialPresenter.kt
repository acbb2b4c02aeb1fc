/*
 * Loads one native ad for a feed interstitial dialog and tells the view whether to show the ad or
 * an error. The caller runs init first, which stores the unit id and builds the click interactor,
 * and then calls load. load goes through loadAd to loadNativeAd, which subscribes to
 * FeedInterstitialAdLoader and sends the result to showNativeAd or showErrorState. The flags
 * hasError and isLoading, plus the stored nativeAd and ad, decide whether the dialog may close and
 * whether another request is allowed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import android.annotation.SuppressLint
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog

class FeedInterstitialPresenter(private val view: FeedInterstitialContract.View) : FeedInterstitialContract.Presenter {
    private var nativeAd: NativeAd? = null
    private var ad: Ad? = null
    private var campaignInteractor: CampaignInteractor? = null
    private var unitId: String? = null
    /**
     * Set by showErrorState and cleared by showNativeAd, so it reflects the latest outcome only.
     */
    private var hasError: Boolean = false
    private var isLoading: Boolean = false

    private fun showErrorState() {
        hasError = true
        view.showError()
    }

    private fun createInteractor(launcher: Launcher) {
        campaignInteractor = CampaignInteractor(
            view.interstitialContext,
            BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher,
            launcher
        )
    }

    override fun onDestroy() {
    }

    private fun showNativeAd(ad: NativeAd) {
        hasError = false
        view.showAd(ad)
    }

    @SuppressLint("CheckResult")
    private fun loadNativeAd(adUnitId: String) {
        // Only one request runs at a time, and once an SDK ad has been stored no more requests are
        // made.
        if (!isLoading && nativeAd == null) {
            isLoading = true
            FeedInterstitialAdLoader.loadNativeAd(adUnitId).subscribe({
                isLoading = false
                val nativeAd = it.ad
                if (nativeAd.creative is CreativeSdk) {
                    this.nativeAd = it
                    showNativeAd(it)
                } else {
                    // Storing the non-SDK ad makes load() return early from now on, so later
                    // load() calls start no new request.
                    this.ad = nativeAd
                    load()
                    showErrorState()
                }
            }, {
                BuzzLog.e("FeedInterstitialPresenter", "", it)
                isLoading = false
                showErrorState()
            })
        }
    }

    /**
     * The dialog may close after a failure or after the shown ad reports an impression; while
     * loading or before the impression it stays open.
     */
    override fun canCloseDialog(): Boolean {
        return hasError || nativeAd?.isImpressed ?: false
    }

    /**
     * Must run before load(): until unitId is set, load() does nothing and isInitialized() returns
     * false.
     */
    override fun init(unitId: String, launcher: Launcher) {
        this.unitId = unitId
        createInteractor(launcher)
    }

    override fun isInitialized(): Boolean {
        return unitId != null
    }

    override fun load() {
        if (ad == null) {
            unitId?.let { loadAd(it) }
        }
    }

    /**
     * Click beacons fire only for SDK creatives, and nothing fires if init has not built the
     * interactor.
     */
    override fun onClicked(ad: Ad) {
        if (ad.creative is CreativeSdk) {
            campaignInteractor?.callClickBeacons(ad.clickBeacons)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadAd(unitId: String) {
        loadNativeAd(unitId)
    }

    companion object
}
