/*
 * Binding helpers for the interstitial screens. bindAd fills an AdViews set from a NativeAd and
 * hands the ad to its NativeAdView last; bindLink rebuilds the feed link container from the
 * config's navigator; onShown sends the show report. The object holds no state, so each call works
 * only on the views and ad it is given.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.interstitial.bi.InterstitialEventTracker
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.media.TickerView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.util.InquiryManager
import java.util.Locale
import kotlin.math.roundToInt

/**
 * What the dialog and the bottom sheet share: putting one ad into an ad card, the link to the
 * feed, and the screen's show and close reports.
 */
internal object InterstitialAdBinder {
    /**
     * The views an interstitial layout provides; iconView and excpsLayout may be null for layouts
     * that lack them.
     */
    class AdViews(
        val nativeAdView: NativeAdView,
        val mediaView: MediaView,
        val iconView: ImageView?,
        val titleView: TextView,
        val descriptionView: TextView,
        val ctaView: DefaultCtaView,
        val tickerView: TickerView,
        val cpsLayout: View,
        val excpsLayout: View?,
        val inquiryButtons: List<View>,
    )

    /**
     * Shows the ad's texts, media, CTA and ticker; a shopping ad shows its price block instead of
     * the plain one. Clicks on the card open the ad; the CTA follows the ad's reward state.
     */
    fun bindAd(views: AdViews, nativeAd: NativeAd, config: InterstitialAdConfig?) {
        val ad = nativeAd.ad
        views.mediaView.setCreative(ad.creative, nativeAd)
        views.titleView.text = ad.title.orEmpty()
        views.descriptionView.text = ad.description.orEmpty()
        views.iconView?.let { icon -> ad.iconUrl?.let { BuzzImageLoader(icon.context).displayImage(it, icon) } }
        val ctaPresenter = CtaPresenter(views.ctaView)
        ctaPresenter.bind(nativeAd)
        /**
         * Rebinds the CTA whenever the ad is clicked, rewarded or participated, so its label
         * follows the reward state; impressions and reward requests change nothing.
         */
        nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}
            override fun onClicked(nativeAd: NativeAd) = ctaPresenter.bind(nativeAd)
            override fun onRewardRequested(nativeAd: NativeAd) {}
            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?) = ctaPresenter.bind(nativeAd)
            override fun onParticipated(nativeAd: NativeAd) = ctaPresenter.bind(nativeAd)
        })

        /**
         * Exactly one of the two price blocks is visible, chosen by isCps.
         */
        views.cpsLayout.visibility = if (ad.isCps) View.VISIBLE else View.GONE
        views.excpsLayout?.visibility = if (ad.isCps) View.GONE else View.VISIBLE
        ad.product?.let { product ->
            // As the hub's shop ad: a real discount shows the discounted price, the struck-through
            // original and the percentage; otherwise the price alone.
            val discountedPrice = product.discountedPrice?.takeIf { it < product.price }
            // Example: a price of 10000 discounted to 7490 gives 2510 / 10000 * 100 = 25.1,
            // rounded to 25; a cut from 10000 to 9960 rounds to 0 and so counts as no discount.
            val discount = discountedPrice?.let { ((product.price - it) / product.price * 100).roundToInt() } ?: 0
            val priceUnit = views.cpsLayout.context.getString(R.string.zenvitec_feed_cps_price_unit)
            // A positive discount implies that discountedPrice is non-null, which the !! relies
            // on; either price is cut to whole units by toLong before formatting.
            views.cpsLayout.findViewById<TextView>(R.id.discountedPriceText)?.text =
                String.format(Locale.getDefault(), priceUnit, (if (discount > 0) discountedPrice!! else product.price).toLong())
            views.cpsLayout.findViewById<TextView>(R.id.originalPriceText)?.apply {
                // The strike-through flag is added to the existing paint flags and stays set even
                // when the text is emptied.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = if (discount > 0) String.format(Locale.getDefault(), priceUnit, product.price.toLong()) else ""
            }
            views.cpsLayout.findViewById<TextView>(R.id.discountPercentageText)?.text =
                if (discount > 0) String.format(Locale.ROOT, "%d%%", discount) else ""
        }
        views.inquiryButtons.forEach { button ->
            button.visibility = if (config?.inquiryButtonEnabled != false) View.VISIBLE else View.GONE
            button.setOnClickListener { InquiryManager.showInquiryPage(it.context, nativeAd.unitId) }
        }
        views.tickerView.bind(views.nativeAdView, nativeAd)

        views.nativeAdView.mediaView = views.mediaView
        /**
         * listOfNotNull drops a missing icon view, so only the views that exist become clickable.
         */
        views.nativeAdView.clickableViews = listOfNotNull(views.mediaView, views.iconView, views.titleView, views.descriptionView, views.ctaView)
        /**
         * Called after the media view and clickable views are set, so both are in place when the
         * ad is attached.
         */
        views.nativeAdView.setNativeAd(nativeAd)
    }

    /** The "go to feed" link, only when there is a navigator to follow; following it closes the screen. */
    fun bindLink(activity: Activity, container: LinearLayout, config: InterstitialAdConfig?) {
        val navigator = config?.buzzAdNavigator
        // Emptied first, so binding again does not stack a second link.
        container.removeAllViews()
        if (navigator == null) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        container.addView(InterstitialToFeedLayout(activity).apply {
            setBuzzAdTheme(config.theme)
            setOnClickListener {
                // The click is reported before the feed opens and the screen finishes.
                InterstitialEventTracker(navigator.unitId).trackEvent(
                    InterstitialEventTracker.EventType.INTERSTITIAL_CLICK,
                    InterstitialEventTracker.EventName.FEED_ENTRY,
                )
                navigator.open(activity)
                activity.finish()
            }
        })
    }

    fun onShown(activity: Activity, unitId: String) {
        InterstitialAdEventManager.onShown(activity)
        InterstitialEventTracker(unitId).trackEvent(
            InterstitialEventTracker.EventType.INTERSTITIAL_SHOW,
            InterstitialEventTracker.EventName.FEED_ENTRY,
        )
    }
}
