/*
 * Renders one native ad inside a benefit hub list row, switching between a plain layout and a
 * shopping-product layout that shows price and discount text. onCreateView inflates the row
 * binding, and onBindView and getNativeAdView then read it, so onCreateView must run first.
 * onBindView sets up a NativeAdViewBinder on the inflated views, binds the ad and keeps both the
 * ad and the binder. onDestroyView unbinds and drops them.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.Product
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemAdBinding
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import java.util.Locale
import kotlin.math.roundToInt

class DefaultBenefitHubAdViewAdapter : BenefitHubAdViewAdapter {
    /**
     * Set only by onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ZenvitecFeedFragmentBenefitHubItemAdBinding

    /**
     * Holds the last bound ad and its binder so onDestroyView can unbind them; both are null
     * before the first bind and after destroy.
     */
    private var nativeAd: NativeAd? = null
    private var nativeAdViewBinder: NativeAdViewBinder? = null

    /**
     * Uses the price-unit string resource as the format pattern in the default locale, and takes
     * the application context from the BuzzAdBenefitBase singleton rather than from a view.
     */
    private fun formatPrice(price: Long): String {
        val context = BuzzAdBenefitBase.getInstance().core.applicationContext
        return String.format(
            Locale.getDefault(),
            context.getString(R.string.zenvitec_feed_cps_price_unit),
            price,
        )
    }

    private fun updatePriceViews(product: Product) {
        product.discountedPrice?.let {
            binding.originalPriceText.paintFlags =
                binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // Gives the percent off, rounded to the nearest integer: a price of 20000 discounted
            // to 15000 gives 5000 / 20000 * 100 = 25. A discounted price at or above the price
            // gives 0.
            val discountPercent = if (product.price > it) {
                ((product.price - it) / product.price * 100).roundToInt()
            } else {
                0
            }

            // A zero discount falls back to the single-price display used when there is no
            // discounted price, and clearing the original-price text leaves nothing struck
            // through.
            if (discountPercent > 0) {
                binding.priceText.text = formatPrice(it.toLong())
                binding.originalPriceText.text = formatPrice(product.price.toLong())
                binding.discountPercentageText.text =
                    String.format(Locale.ROOT, "%d%%", discountPercent)
                binding.discountPercentageText.isVisible = true
            } else {
                binding.priceText.text = formatPrice(product.price.toLong())
                binding.originalPriceText.text = ""
                binding.discountPercentageText.isVisible = false
            }
        } ?: run {
            binding.priceText.text = formatPrice(product.price.toLong())
            binding.originalPriceText.text = ""
            binding.discountPercentageText.isVisible = false
        }
    }

    override fun onBindView(nativeAd: NativeAd) {
        // Registers the title, description, icon, media and CTA views, plus clickableArea, with
        // the builder before either layout is chosen.
        val builder = NativeAdViewBinder.Builder(binding.rootView, binding.adMediaView)
            .addClickableView(binding.clickableArea)
            .ctaView(binding.adCtaView)
            .iconImageView(binding.adIconImage)
            .titleTextView(binding.adTitleText)
            .descriptionTextView(binding.adDescriptionText)
        // Ads without a shopping product use the non-shopping layout, so only shopping ads show
        // price views.
        if (nativeAd.shoppingProduct == null) {
            binding.excpsLayout.isVisible = true
            binding.cpsLayout.isVisible = false
        } else {
            binding.excpsLayout.isVisible = false
            binding.cpsLayout.isVisible = true
            updatePriceViews(nativeAd.shoppingProduct!!)
        }
        nativeAdViewBinder = builder
            .build()
            .apply {
                bind(nativeAd)
            }
        this.nativeAd = nativeAd
    }

    override fun onCreateView(
        context: Context,
        parent: ViewGroup,
    ): View {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ZenvitecFeedFragmentBenefitHubItemAdBinding.inflate(
            layoutInflater,
            parent,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        nativeAdViewBinder?.unbind()
        nativeAd = null
        nativeAdViewBinder = null
    }

    override fun getNativeAdView(): NativeAdView = binding.nativeAdView
}
