/*
 * Loads an AdPopcorn SSP native ad from a bundled layout as an RxJava Single, then copies its
 * content into the host's own views when bound. createNativeAd inflates the ad view and maps its
 * title, icon, main image, description and call-to-action ids through the SDK view binder. It
 * resolves the Single from the load callbacks and keeps the ad and its main image view. bind needs
 * a prior successful load. It places the ad view behind the host's children, copies the ad's
 * content into the host views, moves the main image into the media container and installs a
 * listener forwarding clicks and failures.
 */
package com.zenvitec.adnadloader.igaworks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.R
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.lib.BuzzLog
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class IgaworksNativeBannerProvider(private val loadData: AdnAdLoadData) : SdkBannerProvider {
    private var nativeAd: AdPopcornSSPNativeAd? = null
    /**
     * Taken from the loaded ad, so bind moves the image view itself, not a copy, into the host
     * media container.
     */
    private var mainImageView: ImageView? = null

    override fun load(context: Context): Single<View> {
        return Single.create<View> { emitter ->
            createNativeAd(context, this@IgaworksNativeBannerProvider, emitter)
        }
    }

    private fun createNativeAd(context: Context, provider: IgaworksNativeBannerProvider, emitter: SingleEmitter<View>) {
        if (!AdPopcornSSP.isInitialized(context)) {
            AdPopcornSSP.init(context)
        }
        val inflater = LayoutInflater.from(context)
        // The FrameLayout only serves as the inflation parent, so the root gets FrameLayout
        // params. With attachToRoot false, the view stays unattached. The root must be an
        // AdPopcornSSPNativeAd or the cast throws.
        val frameLayout = FrameLayout(context)
        val nativeAd = inflater.inflate(R.layout.buzz_adn_ad_loader_view_adpopcorn_ssp_native_banner, frameLayout, false) as AdPopcornSSPNativeAd
        nativeAd.setPlacementId(provider.loadData.placementId)

        val viewBinder = AdPopcornSSPViewBinder.Builder(R.id.igawNativeAdView)
                .titleViewId(R.id.igawNativeAdTitle)
                .iconImageViewId(R.id.igawNativeAdIcon)
                .mainImageViewId(R.id.igawNativeAdMainImage)
                .descViewId(R.id.igawNativeAdDescription)
                .callToActionId(R.id.igawNativeAdCtaPlaceholder)
                .build()
        nativeAd.setAdPopcornSSPViewBinder(viewBinder)
        nativeAd.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
            override fun onImpression() { }

            override fun onClicked() { }

            override fun onAdHidden() { }

            override fun onNativeAdLoadSuccess() {
                // The fields are stored only while a subscriber is listening, so a disposed load
                // leaves the provider without an ad.
                if (!emitter.isDisposed) {
                    provider.nativeAd = nativeAd
                    provider.mainImageView = nativeAd.findViewById(R.id.igawNativeAdMainImage)
                    emitter.onSuccess(nativeAd)
                }
            }

            override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                provider.nativeAd = null
                if (!emitter.isDisposed) {
                    emitter.onError(IgaworksException(errorCode?.errorMessage))
                }
            }
        })
        nativeAd.loadAd()
    }

    override fun onPause() { }

    override fun onResume() { }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        mainImageView = null
    }

    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        // The local copy gives a stable value to smart-cast, since a callback or onDestroy can
        // clear the field.
        val nativeAd = nativeAd
        if (nativeAd == null) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("Ad not available"))
            return
        }
        // Ad views from an earlier bind are removed first, so containerView holds at most one.
        removeNativeAdViews(viewBinder.containerView)
        removeFromParent(nativeAd)
        // Index 0 draws the ad view beneath the host's other children, which show the copied
        // content.
        viewBinder.containerView.addView(nativeAd, 0)

        val headlineView = nativeAd.findViewById<TextView>(R.id.igawNativeAdTitle)
        // Each content block follows one pattern. If the ad layout lacks the view, the host
        // counterpart is hidden. Otherwise the content is copied, the host view and its ancestors
        // are made visible, and the ad's own view is hidden so nothing shows twice.
        if (headlineView == null) {
            viewBinder.titleTextView?.visibility = View.GONE
        } else {
            viewBinder.titleTextView?.text = headlineView.text
            showViewHierarchy(viewBinder.titleTextView)
            headlineView.visibility = View.GONE
        }

        val descriptionView = nativeAd.findViewById<TextView>(R.id.igawNativeAdDescription)
        if (descriptionView == null) {
            viewBinder.bodyTextView?.visibility = View.GONE
        } else {
            viewBinder.bodyTextView?.text = descriptionView.text
            showViewHierarchy(viewBinder.bodyTextView)
            descriptionView.visibility = View.GONE
        }

        val callToActionView = nativeAd.findViewById<TextView>(R.id.igawNativeAdCtaPlaceholder)
        if (callToActionView == null) {
            viewBinder.ctaView?.visibility = View.GONE
        } else {
            viewBinder.ctaView?.text = callToActionView.text
            showViewHierarchy(viewBinder.ctaView)
            callToActionView.visibility = View.GONE
        }

        val iconView = nativeAd.findViewById<ImageView>(R.id.igawNativeAdIcon)
        if (iconView == null) {
            viewBinder.iconView?.visibility = View.GONE
        } else {
            viewBinder.iconView?.setImageDrawable(iconView.drawable)
            showViewHierarchy(viewBinder.iconView)
            iconView.visibility = View.GONE
        }

        val mainImageView = mainImageView
        // Unlike the text and icon, the image view is re-parented into the media container rather
        // than copied.
        if (mainImageView == null) {
            viewBinder.mediaViewContainer.visibility = View.GONE
        } else {
            removeFromParent(mainImageView)
            viewBinder.mediaViewContainer.removeAllViews()
            viewBinder.mediaViewContainer.addView(mainImageView)
            showViewHierarchy(mainImageView)
        }

        viewBinder.bannerAdEventListener?.onAdLoaded()

        // This replaces the load listener. A later load failure clears nativeAd, so the next bind
        // reports the ad unavailable.
        nativeAd.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
            override fun onImpression() {
                BuzzLog.i("IgaworksNativeBannerProvider", "Ad Impressed")
            }

            override fun onClicked() {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }

            override fun onAdHidden() { }

            override fun onNativeAdLoadSuccess() {
                viewBinder.bannerAdEventListener?.onAdLoaded()
            }

            override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                this@IgaworksNativeBannerProvider.nativeAd = null
                viewBinder.bannerAdEventListener?.onAdFailed(IgaworksException(errorCode?.errorMessage))
            }
        })
    }

    private fun removeFromParent(view: View) {
        // A null or non-ViewGroup parent leaves the view where it is.
        view.parent.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    private fun removeNativeAdViews(containerView: FrameLayout) {
        // Matches are collected first, because removing children while indexing through them would
        // shift later indices and skip views.
        val removableViews = mutableListOf<View>()
        for (i in 0 until containerView.childCount) {
            if (containerView.getChildAt(i) is AdPopcornSSPNativeAd) {
                removableViews.add(containerView.getChildAt(i))
            }
        }
        for (v in removableViews) {
            containerView.removeView(v)
        }
    }

    /**
     * Walks up from the view, making each ancestor visible, so a host view under a GONE parent
     * still shows. A null view does nothing.
     */
    private fun showViewHierarchy(view: View?) {
        var currentView = view
        while (currentView != null) {
            currentView.visibility = View.VISIBLE
            currentView = currentView.parent as? View
        }
    }

    companion object
}
