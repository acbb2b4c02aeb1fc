/*
 * Lets a host reuse one set of native ad views across promotions. The Builder gathers the required
 * container and media view plus optional text, icon, CTA and sponsored views. Each bind creates a
 * fresh FeedPromotionView over them, and unbind detaches the container's click listener and clears
 * the current FeedPromotionView, which releases its subscriptions, listeners and tracker.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

class FeedPromotionViewBinder private constructor(
    private val nativeAdView: NativeAdView,
    private val mediaView: MediaView,
    private val ctaView: CtaView?,
    private val titleView: TextView?,
    private val descriptionView: TextView?,
    private val iconView: ImageView?,
    private val sponsoredLayout: ViewGroup?,
    private val clickableViews: List<View>
) {
    private var feedPromotionView: FeedPromotionView? = null

    fun bind(feedPromotion: FeedPromotion) {
        // Resets the media view's creative before the new FeedPromotionView sets its drawable from
        // the promotion's creative id.
        mediaView.setCreative(null)
        feedPromotionView = FeedPromotionView(feedPromotion, nativeAdView, mediaView, ctaView, titleView, descriptionView, iconView, sponsoredLayout, clickableViews)
    }

    fun unbind() {
        // Also cleared inside FeedPromotionView.clear, and when nothing is bound, this is the only
        // step unbind takes.
        nativeAdView.setOnClickListener(null)
        feedPromotionView?.clear()
        feedPromotionView = null
    }

    data class Builder(
        private val nativeAdView: NativeAdView,
        private val mediaView: MediaView
    ) {

        private var ctaView: CtaView? = null
        private var titleView: TextView? = null
        private var descriptionView: TextView? = null
        private var iconView: ImageView? = null
        private var sponsoredLayout: ViewGroup? = null

        /**
         * Views added here get the same click handling as the standard views. The list itself is
         * handed to the binder, so views added after build() also reach the next bind.
         */
        private val clickableViews = arrayListOf<View>()

        fun build(): FeedPromotionViewBinder {
            return FeedPromotionViewBinder(nativeAdView, mediaView, ctaView, titleView, descriptionView, iconView, sponsoredLayout, clickableViews)
        }

        /**
         * Returns the same builder so calls can be chained, as the setters below do.
         */
        fun addClickableView(view: View): Builder {
            return apply {
                clickableViews.add(view)
            }
        }

        fun ctaView(ctaView: CtaView?) = apply {
            this.ctaView = ctaView
        }

        fun descriptionTextView(descriptionView: TextView?) = apply {
            this.descriptionView = descriptionView
        }

        fun iconImageView(iconView: ImageView?) = apply {
            this.iconView = iconView
        }

        fun sponsoredLayout(sponsoredLayout: ViewGroup?) = apply {
            this.sponsoredLayout = sponsoredLayout
        }

        fun titleTextView(titleView: TextView?) = apply {
            this.titleView = titleView
        }

    }
}
