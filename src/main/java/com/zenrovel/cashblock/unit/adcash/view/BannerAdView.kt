/*
 * Hosts a BannerAdLoader inside a FrameLayout and passes the host's lifecycle on to it. Setting
 * the placement or the keys discards the current loader and its view, so the next onResume()
 * builds a fresh loader. The size is read only when a loader is built, so a setBannerAdSize() call
 * made afterwards waits for the next rebuild. A loaded ad view replaces whatever the frame was
 * showing.
 */
package com.zenrovel.cashblock.unit.adcash.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenrovel.cashblock.unit.adcash.AdError
import com.zenrovel.cashblock.unit.adcash.AdErrorUnit
import com.zenrovel.cashblock.unit.adcash.AppKeySetting
import com.zenrovel.cashblock.unit.adcash.BannerAdSize
import com.zenrovel.cashblock.unit.adcash.loader.BannerAdLoader

/**
 * A view that shows the banner of a placement: it loads on the first resume after the placement
 * and keys are set, and shows what [BannerAdLoader] gives.
 */
class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onLoaded()
        fun onFailed(adError: AdError)
        fun onClicked()
    }

    private var bannerAdSize: BannerAdSize = BannerAdSize.W320XH50
    private var placementId: String? = null
    private var appKeySetting: AppKeySetting? = null
    private var listener: Listener? = null
    private var loader: BannerAdLoader? = null

    fun setBannerAdSize(bannerAdSize: BannerAdSize) {
        this.bannerAdSize = bannerAdSize
    }

    fun setPlacementId(placementId: String) {
        this.placementId = placementId
        release()
    }

    fun setAppKeySetting(appKeySetting: AppKeySetting) {
        this.appKeySetting = appKeySetting
        release()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun load() {
        val placementId = placementId
        val appKeySetting = appKeySetting
        // With the placement or the keys missing, this reports NOT_INITIALIZED and leaves loader
        // null, so every later onResume() tries again.
        if (placementId == null || appKeySetting == null) {
            listener?.onFailed(AdError.of(AdErrorUnit.NOT_INITIALIZED))
            return
        }
        loader = BannerAdLoader(context, placementId, bannerAdSize, object : BannerAdLoader.BannerListener {
            override fun onFailed(error: AdError) {
                listener?.onFailed(error)
            }

            override fun onLoaded(adView: View, size: BannerAdSize) {
                // Clears the frame and detaches the ad view from any earlier parent, because
                // addView throws if the view already has one.
                removeAllViews()
                (adView.parent as? ViewGroup)?.removeView(adView)
                addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                listener?.onLoaded()
            }

            override fun onClicked() {
                listener?.onClicked()
            }
        }).also {
            // The keys must reach the loader before requestAd(), which otherwise fails with
            // NOT_INITIALIZED.
            it.setAppKeySetting(appKeySetting)
            it.requestAd()
        }
    }

    fun onResume() {
        // Resumes an existing loader. When there is none yet, this resume starts the first load
        // instead.
        loader?.onResume() ?: load()
    }

    fun onPause() {
        loader?.onPause()
    }

    fun onDestroy() {
        release()
    }

    private fun release() {
        // Destroying the loader also invalidates its pending results, so nothing from it is added
        // after release.
        loader?.onDestroy()
        loader = null
        removeAllViews()
    }
}
