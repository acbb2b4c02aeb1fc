/*
 * Reads the unit id from its intent and shows every ad stored for it in InterstitialAdDataManager
 * as a snapping horizontal list, with each card bound by InterstitialAdBinder. With no stored ads
 * it finishes before inflating anything. The close button and the background both call finish, and
 * onDestroy reports the close through InterstitialAdEventManager only for a real finish that
 * follows a complete bind.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdBinder
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdConfig
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdDataManager
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdEventManager
import com.zenvitec.buzzad.benefit.presentation.interstitial.ScaleLinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.interstitial.databinding.BuzzInterstitialViewInterstitialAdPagerItemBinding
import com.zenvitec.buzzad.benefit.presentation.interstitial.databinding.BuzzInterstitialViewPagerAdsBinding
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * The bottom-sheet interstitial: every ad kept for the unit as a card in a horizontal pager, a
 * close button, the inquiry button and the link to the feed. Tapping outside the sheet closes it.
 */
class InterstitialAdBottomSheet : AppCompatActivity() {
    /**
     * Becomes true only once everything is bound, so finishing for want of ads reports nothing.
     */
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val unitId = intent.getStringExtra(EXTRA_UNIT_ID).orEmpty()
        val dataManager = InterstitialAdDataManager.getInstance()
        val nativeAds = dataManager.getNativeAds(unitId)
        if (nativeAds.isEmpty()) {
            finish()
            return
        }
        val config = dataManager.getConfig(unitId)
        val binding = BuzzInterstitialViewPagerAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = ScaleLinearLayoutManager(this)
        binding.recyclerView.adapter = AdsAdapter(nativeAds, config)
        // Makes the list snap so that one card settles into place after each fling or drag.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // Shown unless a stored config turns it off. With no config for the unit,
        // config?.inquiryButtonEnabled is null, which is not false, so the button stays visible.
        binding.interstitialAdInquiryButton!!.visibility = if (config?.inquiryButtonEnabled != false) View.VISIBLE else View.GONE
        binding.interstitialAdInquiryButton!!.setOnClickListener {
            com.zenvitec.buzzad.benefit.util.InquiryManager.showInquiryPage(this, unitId)
        }
        InterstitialAdBinder.bindLink(this, binding.linkViewContainer!!, config)
        binding.interstitialAdCloseButton!!.setOnClickListener { finish() }
        // Taps on the background close the sheet. Making the sheet itself clickable lets it
        // consume its own taps, so they don't fall through to the view behind it and close the
        // screen.
        binding.bottomSheetBackgroundLayout.setOnClickListener { finish() }
        binding.bottomSheetLayout.isClickable = true
        InterstitialAdBinder.onShown(this, unitId)
        shown = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rotation and other recreations are skipped here because isFinishing is false for them.
        if (isFinishing && shown) InterstitialAdEventManager.onClosed(this)
    }

    /**
     * Binds each stored ad into one pager card. The cards have no extended CPS layout, so that
     * slot is null, and each card has a single inquiry button. The same config applies to every
     * card.
     */
    private class AdsAdapter(
        private val nativeAds: List<NativeAd>,
        private val config: InterstitialAdConfig?,
    ) : RecyclerView.Adapter<AdsAdapter.Holder>() {
        class Holder(val binding: BuzzInterstitialViewInterstitialAdPagerItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BuzzInterstitialViewInterstitialAdPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = nativeAds.size

        /**
         * Runs again whenever a card is recycled during scrolling, so each call rebinds every view
         * of the card to the ad at position.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            InterstitialAdBinder.bindAd(
                InterstitialAdBinder.AdViews(
                    nativeAdView = binding.root,
                    mediaView = binding.adMediaView,
                    iconView = binding.adIconImage,
                    titleView = binding.adTitleText!!,
                    descriptionView = binding.adDescriptionText!!,
                    ctaView = binding.adCtaView!!,
                    tickerView = binding.adTickerView!!,
                    cpsLayout = binding.cpsLayout!!,
                    excpsLayout = null,
                    inquiryButtons = listOf(binding.interstitialAdInquiryButton!!),
                ),
                nativeAds[position],
                config,
            )
        }
    }

    companion object {
        const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet.EXTRA_UNIT_ID"
    }
}
