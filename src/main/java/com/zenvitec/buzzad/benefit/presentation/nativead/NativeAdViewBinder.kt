/*
 * Binds a NativeAd to a caller-supplied NativeAdView and its child views, then detaches it again.
 * The Builder collects the required ad and media views plus optional CTA, text, icon, sponsored
 * and extra clickable views, and build() passes them to the private constructor. bind() gives the
 * creative to the media view, fills or hides the text and icon views by creative type, and
 * registers the collected views as clickable on the NativeAdView. It also attaches a listener that
 * refreshes the CTA when the ad is participated in or clicked. The ad and listener are stored so
 * unbind() can remove the listener, so unbind() belongs between two bind() calls or the earlier
 * listener stays registered.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions

class NativeAdViewBinder private constructor(
    private val nativeAdView: NativeAdView,
    private val mediaView: MediaView,
    private val ctaView: CtaView?,
    private val titleView: TextView?,
    private val descriptionView: TextView?,
    private val iconView: ImageView?,
    private val sponsoredLayout: ViewGroup?,
    private val clickableViews: List<View>,
) {
    /**
     * boundAd and boundListener are set together at the end of bind() and cleared together in
     * unbind(). Both null means nothing is bound.
     */
    private var boundAd: NativeAd? = null
    private var boundListener: NativeAdEventListener? = null

    /**
     * Only nativeAdView and mediaView are required. Any other view left null is skipped by bind().
     */
    data class Builder(private val nativeAdView: NativeAdView,
                  private val mediaView: MediaView,
    ) {
        private var ctaView: CtaView? = null
        private var titleView: TextView? = null
        private var descriptionView: TextView? = null
        private var iconView: ImageView? = null
        private var sponsoredLayout: ViewGroup? = null
        /**
         * Views accumulate in the order they are added, with no duplicate check. build() hands
         * over this same list instance, so views added after build() are still seen by binders
         * already built.
         */
        private val clickableViews: ArrayList<View> = ArrayList()

        fun ctaView(ctaView: CtaView?) = apply { this.ctaView = ctaView }
        fun titleTextView(titleView: TextView?) = apply { this.titleView = titleView }
        fun descriptionTextView(descriptionView: TextView?) = apply { this.descriptionView = descriptionView }
        fun iconImageView(iconView: ImageView?) = apply { this.iconView = iconView
        }
        fun sponsoredLayout(sponsoredLayout: ViewGroup?) = apply { this.sponsoredLayout = sponsoredLayout }
        fun addClickableView(view: View) = apply { this.clickableViews.add(view) }

        fun build(): NativeAdViewBinder {
            return NativeAdViewBinder(nativeAdView, mediaView, ctaView, titleView, descriptionView, iconView, sponsoredLayout, clickableViews)
        }
    }

    /**
     * Each call builds a new CtaPresenter and listener. The clickable set is rebuilt from scratch,
     * from the supplied views and the creative type.
     */
    fun bind(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        val type = nativeAd.ad.creative?.type

        // The creative may be null here. A null creative also makes type null, which takes the
        // non-IMAGE branch below.
        mediaView.setCreative(ad.creative, nativeAd)

        // Stays null when there is no CTA view. The listener lambdas capture it and use safe
        // calls, so they do nothing in that case.
        var ctaPresenter: CtaPresenter? = null
        ctaView?.let {
            ctaPresenter = CtaPresenter(it)
            // The first CTA bind is posted to the view's queue, so it runs later on the UI thread
            // rather than inside bind().
            it.post { ctaPresenter?.bind(nativeAd) }
        }

        // Null entries are allowed while collecting and are dropped by filterNotNull() before
        // being handed to the ad view.
        val localViews: ArrayList<View?> = arrayListOf(ctaView, mediaView, sponsoredLayout)
        localViews.addAll(clickableViews)

        // IMAGE creatives hide the title, icon and description and leave them out of the clickable
        // set. Every other type, including null, shows them and makes them clickable.
        when (type) {
            Creative.Type.IMAGE -> {
                titleView?.visibility = View.GONE
                iconView?.visibility = View.GONE
                descriptionView?.visibility = View.GONE
            }
            else -> {
                titleView?.visibility = View.VISIBLE
                iconView?.visibility = View.VISIBLE
                descriptionView?.visibility = View.VISIBLE
                titleView?.text = ad.title
                descriptionView?.text = ad.description
                // Icon visibility follows the load: INVISIBLE while loading, so its space is kept,
                // VISIBLE on success, GONE on error.
                iconView?.let {
                    BuzzImageLoader(it.context).displayImage(
                        ad.iconUrl,
                        it,
                        imageLoaderOptions {
                            this.setImageLoaderListener(object : Options.ImageLoaderListener {
                                override fun onError(e: Exception) {
                                    it.visibility = View.GONE
                                }

                                override fun onStart() {
                                    it.visibility = View.INVISIBLE
                                }

                                override fun onSuccess() {
                                    it.visibility = View.VISIBLE
                                }
                            })
                        }
                    )
                }
                localViews.add(titleView)
                localViews.add(iconView)
                localViews.add(descriptionView)
            }
        }

        nativeAdView.mediaView = mediaView
        // Example: with no CTA, no sponsored layout and an IMAGE creative, only mediaView and the
        // views from addClickableView remain.
        nativeAdView.clickableViews = localViews.filterNotNull()
        nativeAdView.setNativeAd(nativeAd)

        // onParticipated rebinds the CTA after a 1000 ms delay and then removes this listener, so
        // it fires at most once. onClicked rebinds immediately on every click. The other callbacks
        // do nothing.
        val listener = object : NativeAdEventListener {
            override fun onParticipated(nativeAd: NativeAd) {
                // Handler() with no argument uses the calling thread's looper for the delayed
                // rebind.
                Handler().postDelayed({ ctaPresenter?.bind(nativeAd) }, 1000)
                nativeAd.removeNativeAdEventListener(this)
            }

            override fun onClicked(nativeAd: NativeAd) {
                ctaPresenter?.bind(nativeAd)
            }

            override fun onImpressed(nativeAd: NativeAd) {}
            override fun onRewardRequested(nativeAd: NativeAd) {}
            override fun onRewarded(nativeAd: NativeAd, result: RewardResult?) {}
        }
        nativeAd.addNativeAdEventListener(listener)
        this.boundAd = nativeAd
        this.boundListener = listener
    }

    /**
     * The ad view is detached and its clickable views cleared even when nothing was bound. The
     * listener may already have removed itself in onParticipated, but it is still passed to
     * removeNativeAdEventListener here.
     */
    fun unbind() {
        nativeAdView.setNativeAd(null)
        nativeAdView.clearClickableViews()

        val boundAd = boundAd ?: return
        val boundListener = boundListener ?: return

        boundAd.removeNativeAdEventListener(boundListener)
        this.boundAd = null
        this.boundListener = null
    }
}
