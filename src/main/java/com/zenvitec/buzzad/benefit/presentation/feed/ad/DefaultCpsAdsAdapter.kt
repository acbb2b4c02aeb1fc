/*
 * Renders shopping ads as product cards. onCreateViewHolder inflates the shopping layout into a
 * NativeAdView. onBindViewHolder then themes the CTA, sets the media creative, fills the price,
 * original-price and discount texts from the ad's product, and shows a compare-price link when a
 * URL is present. It then hands the view to NativeAdViewBinder. formatPrice and openPriceCheckUrl
 * are helpers used only during that bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.core.models.Product
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import com.zenvitec.lib.BuzzLog
import java.util.Locale
import kotlin.math.roundToInt

class DefaultCpsAdsAdapter : AdsAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder {
        // attachToRoot is false so that RecyclerView attaches the view itself; the layout's root
        // must be a NativeAdView or this cast throws.
        val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.zenvitec_feed_view_feed_shopping_ad, parent, false) as NativeAdView
        return NativeAdViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: NativeAdViewHolder,
        nativeAd: NativeAd,
    ) {
        super.onBindViewHolder(holder, nativeAd)
        val nativeAdView = holder.itemView as NativeAdView
        val context = nativeAdView.context
        val ad = nativeAd.ad

        val mediaView = nativeAdView.findViewById<MediaView>(R.id.mediaView)
        val ctaView = nativeAdView.findViewById<DefaultCtaView>(R.id.ctaView)

        // The theme is looked up per unit id and reused below for both the CTA and the
        // compare-price link color.
        val feedTheme = FeedThemeManager.get(
            unitId = nativeAd.unitId,
        )
        ctaView.setBuzzAdTheme(feedTheme)

        mediaView.setCreative(ad.creative)
        // Only errors reach the user, as a short toast and only when a description is given; every
        // other video event is ignored.
        mediaView.setVideoEventListener(object : VideoEventListener {
            override fun onError(videoErrorStatus: VideoErrorStatus, description: String?) {
                description?.let {
                    Toast.makeText(mediaView.context, it, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onLanding() {}

            override fun onPause() {}

            override fun onReplay() {}

            override fun onResume() {}

            override fun onVideoEnded() {}

            override fun onVideoStarted() {}
        })

        val discountedPriceText = nativeAdView.findViewById<TextView>(R.id.discountedPriceText)
        val originalPriceText = nativeAdView.findViewById<TextView>(R.id.originalPriceText)
        val discountPercentageText = nativeAdView.findViewById<TextView>(R.id.discountPercentageText)
        val comparePriceButton = nativeAdView.findViewById<TextView>(R.id.comparePriceButton)

        val product = ad.product

        product?.let {
            val discountedPrice = it.discountedPrice?.toFloat()
            // Set only when a discounted price exists; otherwise the fallback below shows the
            // plain price.
            var isProduct = false
            discountedPrice?.let { price ->
                isProduct = true
                // The strike-through is ORed in so existing paint flags survive. It is set even
                // when no discount is shown, where the text is cleared instead.
                originalPriceText.paintFlags =
                    originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // For example, price 20000 and discounted 15000 give 5000 / 20000 * 100 = 25,
                // shown as "25%". A discounted price at or above the price gives 0. Rounding means
                // price 1000 and discounted 996 give 0.4, which rounds to 0 and is treated as no
                // discount.
                val discount = if (it.price > price) {
                    ((it.price - price) / it.price * 100).roundToInt()
                } else {
                    0
                }
                if (discount > 0) {
                    discountedPriceText.text = formatPrice(context, price.toLong())
                    originalPriceText.text = formatPrice(context, it.price.toLong())
                    // Locale.ROOT keeps the digits ASCII whatever the device locale is; "%%"
                    // prints a literal percent sign.
                    val discountText = java.lang.String.format(
                        java.util.Locale.ROOT,
                        "%d%%",
                        discount,
                    )
                    discountPercentageText.text = discountText
                    discountPercentageText.visibility = View.VISIBLE
                } else {
                    // Without a positive discount the regular price becomes the main price and the
                    // badge is hidden.
                    discountedPriceText.text = formatPrice(context, it.price.toLong())
                    originalPriceText.text = ""
                    discountPercentageText.visibility = View.GONE
                }
            }
            if (!isProduct) {
                discountedPriceText.text = formatPrice(context, it.price.toLong())
                originalPriceText.text = ""
                discountPercentageText.visibility = View.GONE
            }

            val priceCheckUrl = it.priceCheckUrl
            // The link is shown only for a non-null, non-empty URL; otherwise it is hidden.
            if (!priceCheckUrl.isNullOrEmpty()) {
                comparePriceButton.visibility = View.VISIBLE
                comparePriceButton.setTextColor(
                    feedTheme.colorPrimary(context),
                )
                comparePriceButton.paintFlags =
                    comparePriceButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The captured product is passed along so the click opens its own priceCheckUrl.
                comparePriceButton.setOnClickListener { view ->
                    openPriceCheckUrl(it, view)
                }
            } else {
                comparePriceButton.visibility = View.GONE
            }
        }

        // The price texts are registered with the binder as clickable views next to the CTA. The
        // compare-price button is left out because it has its own click listener.
        NativeAdViewBinder.Builder(
            nativeAdView = nativeAdView,
            mediaView = mediaView
        )
            .ctaView(ctaView)
            .addClickableView(discountPercentageText)
            .addClickableView(discountedPriceText)
            .addClickableView(originalPriceText)
            .build()
            .bind(nativeAd)
    }

    /**
     * The string resource is a format pattern that must accept a Long. It is formatted with the
     * device's default locale, unlike the percentage above.
     */
    private fun formatPrice(context: Context, price: Long): String {
        return String.format(
            java.util.Locale.getDefault(),
            context.getString(R.string.zenvitec_feed_cps_price_unit),
            price,
        )
    }

    private fun openPriceCheckUrl(product: Product, view: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(product.priceCheckUrl)).apply {
                // NEW_TASK lets the activity start even when the view's context is not an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            view.context.startActivity(intent)
        } catch (e: Exception) {
            BuzzLog.e(TAG, "", e)
        }
    }

    companion object {
        private const val TAG = "DefaultCpsAdsAdapterOriginal"
    }
}
