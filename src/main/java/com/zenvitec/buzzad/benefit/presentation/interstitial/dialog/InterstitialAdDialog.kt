/*
 * Reads the unit id from its intent, looks up the first stored ad and the config in
 * InterstitialAdDataManager, and binds them into one card through InterstitialAdBinder. With no
 * stored ad it finishes before inflating anything. Once bound it reports itself shown, and on a
 * real finish it reports the close through InterstitialAdEventManager.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdBinder
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdDataManager
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdEventManager
import com.zenvitec.buzzad.benefit.presentation.interstitial.databinding.BuzzInterstitialFragmentInterstitialAdBinding

/**
 * The dialog interstitial: the first ad kept for the unit in one card, a close button and the
 * link to the feed.
 */
class InterstitialAdDialog : AppCompatActivity() {
    /**
     * Set only after the screen is fully bound, so an early finish for want of an ad never reports
     * a close.
     */
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, which finds no ads and ends the screen.
        val unitId = intent.getStringExtra(EXTRA_UNIT_ID).orEmpty()
        val dataManager = InterstitialAdDataManager.getInstance()
        val nativeAd = dataManager.getNativeAds(unitId).firstOrNull()
        if (nativeAd == null) {
            finish()
            return
        }
        val config = dataManager.getConfig(unitId)
        val binding = BuzzInterstitialFragmentInterstitialAdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The icon slot is passed only if the binding's icon view is an ImageView and is null
        // otherwise. config is null when no config was stored for the unit.
        InterstitialAdBinder.bindAd(
            InterstitialAdBinder.AdViews(
                nativeAdView = binding.nativeAdView,
                mediaView = binding.adMediaView,
                iconView = binding.adIconImage as? android.widget.ImageView,
                titleView = binding.adTitleText,
                descriptionView = binding.adDescriptionText,
                ctaView = binding.adCtaView,
                tickerView = binding.adTickerView,
                cpsLayout = binding.cpsLayout,
                excpsLayout = binding.excpsLayout,
                inquiryButtons = listOf(binding.inquiryButtonInCpsLayout, binding.inquiryButtonInExcpsLayout),
            ),
            nativeAd,
            config,
        )
        InterstitialAdBinder.bindLink(this, binding.linkViewContainer, config)
        binding.closeButton.setOnClickListener { finish() }
        InterstitialAdBinder.onShown(this, unitId)
        shown = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed to be recreated, as on rotation, so
        // only a real close reaches the listener.
        if (isFinishing && shown) InterstitialAdEventManager.onClosed(this)
    }

    companion object {
        const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog.EXTRA_UNIT_ID"
    }
}
