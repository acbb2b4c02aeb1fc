/*
 * Runs the daily-reward interstitial of the benefit hub: it fills a native ad layout, shows it as
 * an animated modal over the hub fragment, and hosts a banner whose placement id arrives
 * asynchronously. Construction starts the placement-id subscription, held in the fragment's
 * CompositeDisposable so it ends with that container. showDailyRewardInterstitial binds the view
 * model's preloaded native ad, wires the close handlers, picks the shopping or plain layout and
 * resumes the banner. Closing pauses the banner and reports to the view model, which owns the
 * state, and onDestroy releases the banner.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.dailyreward

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.core.models.Product
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.buzzbanner.BuzzBannerConfig
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds no interstitial state of its own; visibility decisions come from the view model's
 * BenefitHubState.
 */
internal class BenefitHubDailyRewardInterstitialViewHelper(
    private val fragment: BenefitHubFragment,
    private val fragmentCompositeDisposable: CompositeDisposable,
    private val fragmentBinding: ZenvitecFeedFragmentBenefitHubBinding,
    private val viewModel: BenefitHubFragmentViewModel,
    private val interstitialBinding: ZenvitecFeedFragmentBenefitHubDailyRewardInterstitialBinding
) {

    init {
        // Subscribing at construction lets the banner receive its config before the interstitial
        // is first shown.
        observeBannerPlacementId()
    }

    /**
     * Pauses the banner before reporting the close, pairing with the onResume in
     * showDailyRewardInterstitial.
     */
    private fun closeInterstitial() {
        interstitialBinding.buzzBannerView.onPause()
        viewModel.onDailyRewardInterstitialCloseButtonClicked()
    }

    /**
     * Fills the shopping price views. Example: price 10000 and discountedPrice 7500 give (2500 /
     * 10000 * 100) = 25, shown as "25%" beside the struck-through original.
     */
    private fun bindProductPrice(product: Product) {
        val discountedPrice = product.discountedPrice
        if (discountedPrice != null) {
            // The strike-through flag is set whenever a discounted price exists, even when the
            // original text is later cleared.
            interstitialBinding.adLayout.originalPriceText.paintFlags =
                interstitialBinding.adLayout.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // A discounted price equal to or above the list price yields 0, so no negative
            // percentage is shown.
            var discountPercentage = if (product.price > discountedPrice) {
                ((product.price - discountedPrice) / product.price * 100).roundToInt()
            } else {
                0
            }
            // A rounded result of 0, e.g. 10000 against 9960 (0.4%), falls back to showing only
            // the list price.
            if (discountPercentage > 0) {
                interstitialBinding.adLayout.priceText.text = formatPrice(discountedPrice.toLong())
                interstitialBinding.adLayout.originalPriceText.text =
                    formatPrice(product.price.toLong())
                interstitialBinding.adLayout.discountPercentageText.text =
                    String.format(Locale.ROOT, "%d%%", discountPercentage)
                interstitialBinding.adLayout.discountPercentageText.visibility = View.VISIBLE
            } else {
                interstitialBinding.adLayout.priceText.text =
                    formatPrice(product.price.toLong())
                interstitialBinding.adLayout.originalPriceText.text = ""
                interstitialBinding.adLayout.discountPercentageText.visibility = View.GONE

            }

        } else {
            // Without a discounted price only the list price appears and the badge is hidden.
            interstitialBinding.adLayout.priceText.text =
                formatPrice(product.price.toLong())
            interstitialBinding.adLayout.originalPriceText.text = ""
            interstitialBinding.adLayout.discountPercentageText.visibility = View.GONE
        }
    }

    private fun bindNativeAd(ad: NativeAd) {
        // Tapping the dimmed background and the close button both close the interstitial the same
        // way.
        interstitialBinding.background.setOnClickListener { closeInterstitial() }
        interstitialBinding.closeButton.root.setOnClickListener { closeInterstitial() }
        // The manager may be null when the extauth provider feature is not configured; the
        // listeners then do nothing.
        populateAd(ad, createExtauthProviderManager())
    }


    private fun populateAd(ad: NativeAd, manager: ExtauthProviderManager?) {
        val nativeAdView: NativeAdView = interstitialBinding.adLayout.nativeAdView
        // Maps the layout's views onto the ad; the media view and clickable area come from the
        // same ad layout.
        val binder: NativeAdViewBinder = NativeAdViewBinder.Builder(
            nativeAdView,
            interstitialBinding.adLayout.adMediaView
        )
            .addClickableView(interstitialBinding.adLayout.clickableArea)
            .ctaView(interstitialBinding.adLayout.adCtaView)
            .iconImageView(interstitialBinding.adLayout.adIconImage)
            .titleTextView(interstitialBinding.adLayout.adTitleText)
            .descriptionTextView(interstitialBinding.adLayout.adDescriptionText)
            .build()
        // Ads with a shopping product use the CPS layout with prices; all others show the
        // non-shopping layout.
        ad.shoppingProduct
            ?.let {
                interstitialBinding.adLayout.excpsLayout.isVisible = false
                interstitialBinding.adLayout.cpsLayout.isVisible = true
                bindProductPrice(it)
            } ?: run {
            interstitialBinding.adLayout.excpsLayout.isVisible = true
            interstitialBinding.adLayout.cpsLayout.isVisible = false
        }

        ad.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
            }

            override fun onClicked(nativeAd: NativeAd) {
                // A click asks for a point history message only for client-side action types,
                // while participation always asks.
                if (nativeAd.ad.isActionTypeForClient) {
                    manager?.requestPointHistoryMessage(nativeAdView, nativeAd.ad)
                }
            }

            override fun onRewarded(nativeAd: NativeAd, rewardItem: RewardResult?) {
            }

            override fun onParticipated(nativeAd: NativeAd) {
                manager?.requestPointHistoryMessage(nativeAdView, nativeAd.ad)
            }

            override fun onRewardRequested(nativeAd: NativeAd) {
            }

        })

        // Binding comes last, after the layout choice and the event listener are in place.
        binder.bind(ad)
    }

    private fun createExtauthProviderManager(): ExtauthProviderManager? {
        // Each safe call in the chain yields null if the config, its factory or the manager is
        // absent.
        return BuzzAdBenefitBase.getInstance().config.getFeatureConfig(
            ConfigurableFeature.EXTAUTH_PROVIDER,
            ExtauthProviderConfig::class.java
        )?.extauthProviderManagerFactory?.getProviderManager(
            fragment.requireContext(),
            fragment.lifecycle
        )
    }

    private fun observeBannerPlacementId() {
        // The id is fetched on the io scheduler and applied on the main thread because it touches
        // a view; errors are only logged, leaving the banner unconfigured.
        fragmentCompositeDisposable.add(
            viewModel.getDailyRewardInterstitialBannerPlacementId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val config = BuzzBannerConfig.Builder()
                        .bannerSize(BuzzBanner.BannerSize.W320XH100)
                        .placementId(it)
                        .build()
                    interstitialBinding.buzzBannerView.setBuzzBannerConfig(config)
                }, {
                    BuzzLog.d(TAG, "getDailyRewardInterstitialBannerPlacementId error: $it")
                })
        )
    }

    fun onBackPressed() {
        // Back presses are ignored unless the interstitial state is active; this path does not
        // pause the banner as closeInterstitial does.
        if (viewModel.getState().value !is BenefitHubState.ShowDailyRewardInterstitial) return
        viewModel.onDailyRewardInterstitialCloseButtonClicked()
    }

    fun showDailyRewardInterstitial() {

        // With no preloaded ad, nothing is shown and the close is still reported so the view model
        // leaves the interstitial state.
        if (viewModel.getDailyRewardInterstitialNativeAd() != null) {
            val ad = viewModel.getDailyRewardInterstitialNativeAd()
            bindNativeAd(ad!!)
            BenefitHubPopUpViewHelper.showModalDialogWithAnimation(
                fragmentBinding,
                interstitialBinding.root
            )
            // Resumed only after the modal is shown.
            interstitialBinding.buzzBannerView.onResume()

        } else {
            BuzzLog.d(
                TAG,
                "Interstitial ad is not loaded. Do not show interstitial ad."
            )
            viewModel.onDailyRewardInterstitialCloseButtonClicked()
        }
    }


    /**
     * Uses the resource's format string with the default locale; callers truncate prices with
     * toLong, so 7500.9 becomes 7500.
     */
    private fun formatPrice(price: Long): String {
        return String.format(
            Locale.getDefault(),
            fragment.getString(R.string.zenvitec_feed_cps_price_unit),
            price
        )
    }

    fun onDestroy() {
        // Must be called by the owner on teardown to release the banner view.
        interstitialBinding.buzzBannerView.onDestroy()
    }

    companion object {
        private const val TAG = "BenefitHubDailyRewardInterstitialViewHelper"
    }
}
