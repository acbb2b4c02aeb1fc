/*
 * Loads a 300x250 AdPopcorn SSP banner as an RxJava Single and later moves it into a host layout
 * described by an AdnBannerViewBinder. load defers to createBannerAd, which initialises the SDK if
 * needed, starts the request and resolves the Single from the SDK's receive callbacks, storing the
 * banner on success. bind only works after a successful load. It shows the media container's
 * branch, re-parents the banner there and forwards later SDK events to the binder's listener.
 * onPause, onResume and onDestroy pass through to the stored banner.
 */
package com.zenvitec.adnadloader.igaworks

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class IgaworksBannerProvider(private val loadData: AdnAdLoadData) : SdkBannerProvider {
    /**
     * Set only by a successful receive callback and cleared on failure or in onDestroy. bind,
     * onPause and onResume all read it.
     */
    private var bannerAd: AdPopcornSSPBannerAd? = null

    override fun load(context: Context): Single<View> {
        // Nothing is requested until the Single is subscribed, and each subscription builds a new
        // banner view.
        return Single.create<View> { emitter ->
            createBannerAd(context, this@IgaworksBannerProvider, emitter)
        }
    }

    private fun createBannerAd(context: Context, provider: IgaworksBannerProvider, emitter: SingleEmitter<View>) {
        if (!AdPopcornSSP.isInitialized(context)) {
            AdPopcornSSP.init(context)
        }
        val adPopcornSignalDataProcessor = AdPopcornSSPBannerAd(context).apply {
            setPlacementId(provider.loadData.placementId)
            setAdSize(AdSize.BANNER_300x250)
            setRefreshTime(30)
            loadAd()
        }
        adPopcornSignalDataProcessor.setBannerEventCallbackListener(object : IBannerEventCallbackListener {
            override fun OnBannerAdReceiveSuccess() {
                provider.bannerAd = adPopcornSignalDataProcessor

                emitter.onSuccess(adPopcornSignalDataProcessor)
            }

            override fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?) {
                provider.bannerAd = null

                // The check keeps a failure from being signalled to a subscriber that has already
                // been disposed, which RxJava would otherwise route to its global error handler.
                if (!emitter.isDisposed) {
                    emitter.onError(IgaworksException(errorCode?.errorMessage))
                }
                // Detaching the listener means no later callback from this failed banner reaches
                // the finished emitter.
                adPopcornSignalDataProcessor.setBannerEventCallbackListener(null)
                adPopcornSignalDataProcessor.stopAd()
            }

            override fun OnBannerAdClicked() {
            }
        })
    }

    override fun onPause() {
        bannerAd?.onPause()
    }

    override fun onResume() {
        bannerAd?.onResume()
    }

    override fun onDestroy() {
        bannerAd?.stopAd()
        bannerAd = null
    }

    @SuppressLint("CheckResult")
    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        // Both a missing banner and one whose isDisplayed is false are reported as no fill, and
        // the layout is left untouched.
        if (bannerAd == null || !bannerAd!!.isDisplayed) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        }
        showViewHierarchy(viewBinder)
        // The banner may still sit in an earlier host, and a View that has a parent cannot be
        // added to another ViewGroup.
        removeFromParent(bannerAd!!)

        attachAdView(viewBinder, bannerAd!!)
        viewBinder.bannerAdEventListener?.onAdLoaded()
        // This replaces the load-time listener. After binding, each later receive success reports
        // onAdLoaded again, and a failure stops the banner and clears bannerAd.
        bannerAd?.setBannerEventCallbackListener(object : IBannerEventCallbackListener {
            override fun OnBannerAdClicked() {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }

            override fun OnBannerAdReceiveSuccess() {
                viewBinder.bannerAdEventListener?.onAdLoaded()
            }

            override fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?) {
                bannerAd?.stopAd()
                bannerAd = null
                viewBinder.bannerAdEventListener?.onAdFailed(IgaworksException(errorCode?.errorMessage))
            }
        })
    }

    private fun attachAdView(viewBinder: AdnBannerViewBinder, view: View) {
        viewBinder.mediaViewContainer.removeAllViews()
        viewBinder.mediaViewContainer.addView(view)
        // Only FrameLayout and ConstraintLayout containers get centring. Any other container keeps
        // the default params that addView generated.
        if (viewBinder.mediaViewContainer is FrameLayout) {
            (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
            view.layoutParams = view.layoutParams
        } else if (viewBinder.mediaViewContainer is ConstraintLayout) {
            // Center the ad view inside the parent
            (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            view.layoutParams = view.layoutParams
        }
    }

    private fun removeFromParent(view: View) {
        view.parent.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    private fun showViewHierarchy(viewBinder: AdnBannerViewBinder) {
        // Every descendant of containerView is hidden first. Then the media container and each
        // ancestor are made visible, so only that branch shows even when it lies inside
        // containerView.
        hideChildren(viewBinder.containerView)
        var view: View? = viewBinder.mediaViewContainer
        while (view != null) {
            view.visibility = View.VISIBLE
            view = view.parent as? View
        }
    }

    private fun hideChildren(parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i)?.let {
                it.visibility = View.GONE
                if (it is ViewGroup) {
                    hideChildren(it)
                }
            }
        }
    }

    companion object
}
