/*
 * Entry point for interstitial ads shown as a dialog or a bottom sheet. A Builder fixes the unit
 * id, theme, navigator and inquiry-button flag, and the constructor then gets its dependencies
 * injected from the component registered under "BuzzAdBenefit". load fetches native ads into an
 * internal list and reports to the listener, and show must follow it. show publishes the listener,
 * a config and the ads to the InterstitialAdDataManager singleton under the unit id, then starts
 * the matching activity with that unit id as an extra so the activity can read them back.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.content.Context
import android.content.Intent

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponentProvider
import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog
import com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.dagger.base.Injection

import javax.inject.Inject

class BuzzAdInterstitial private constructor(
    private val unitId: String,
    private val type: Type,
    private val theme: BuzzAdInterstitialTheme,
    private val navigator: BuzzAdNavigator?,
    private val inquiryButtonEnabled: Boolean,
) {
    enum class Type {
        DIALOG, BOTTOM_SHEET
    }

    class Builder(private val unitId: String) {
        private var theme: BuzzAdInterstitialTheme = BuzzAdInterstitialTheme.default
        /**
         * EmptyBuzzAdNavigator marks "not set": show swaps it for the injected navigator, but an
         * explicit null passed to buzzAdNavigator stays null.
         */
        private var navigator: BuzzAdNavigator? = EmptyBuzzAdNavigator()
        private var inquiryButtonEnabled: Boolean = true

        fun theme(theme: BuzzAdInterstitialTheme): Builder {
            apply { this.theme = theme }
            return this
        }

        fun buzzAdNavigator(navigator: BuzzAdNavigator?): Builder {
            apply { this.navigator = navigator }
            return this
        }
        fun inquiryButtonEnabled(isButtonEnabled: Boolean): Builder {
            apply { this.inquiryButtonEnabled = isButtonEnabled }
            return this
        }

        fun buildDialog(): BuzzAdInterstitial {
            return BuzzAdInterstitial(
                unitId, Type.DIALOG, theme, navigator, inquiryButtonEnabled
            )
        }

        fun buildBottomSheet(): BuzzAdInterstitial {
            return BuzzAdInterstitial(
                unitId, Type.BOTTOM_SHEET, theme, navigator, inquiryButtonEnabled
            )
        }
    }

    /**
     * Placeholder navigator whose open does nothing; show only checks for it by type.
     */
    private class EmptyBuzzAdNavigator : BuzzAdNavigator() {
        override fun open(context: Context) {
        }

        override val unitId: String
            get() = ""
    }

    private val nativeAds = arrayListOf<NativeAd>()

    private var interstitialAdListener: InterstitialAdListener? = null

    @Inject
    internal var buzzAdNavigatorInternal: BuzzAdNavigator? = null

    init {
        // The cast throws if no InterstitialComponentProvider is registered under this key, so one
        // must be registered before any interstitial is built.
        val interstitialComponentProvider = Injection.providerMap["BuzzAdBenefit"] as InterstitialComponentProvider
        interstitialComponentProvider.getInterstitialComponent(unitId).inject(this)
    }

    fun load(interstitialAdListener: InterstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener
        // A dialog requests a single ad, while a bottom sheet passes a null count and leaves the
        // number to the loader.
        val nativeAdLoader = NativeAdLoader(unitId)
        nativeAdLoader.loadAds(object : NativeAdLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                // Each successful load replaces the previous ads instead of adding to them.
                this@BuzzAdInterstitial.nativeAds.apply {
                    clear()
                    addAll(nativeAds)
                }

                interstitialAdListener.onAdLoaded()
            }

            override fun onLoadError(error: AdError) {
                interstitialAdListener.onAdLoadFailed(error)
            }

        }, NativeAdLoaderParams.Builder().count(if (type == Type.BOTTOM_SHEET) null else 1).build())
    }

    fun show(context: Context) {
        // Calling show before a successful load, or after a load that returned nothing, reports
        // EMPTY_RESPONSE and starts nothing; without any prior load there is no listener, so
        // nothing is reported.
        if (nativeAds.isEmpty()) {
            interstitialAdListener?.onAdLoadFailed(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
            return
        }

        // The manager holds one event listener, so the last shown interstitial's listener receives
        // the events.
        interstitialAdListener?.let {
            InterstitialAdDataManager.getInstance().interstitialAdEventListener = it
        }

        val config = InterstitialAdConfig.Builder()
                .theme(theme)
                .inquiryButtonEnabled(inquiryButtonEnabled)
                .let {
                    if (navigator is EmptyBuzzAdNavigator) {
                        it.buzzAdNavigator(buzzAdNavigatorInternal)
                    } else {
                        it.buzzAdNavigator(navigator)
                    }
                }.build()
        // Config and ads are stored under the unit id before the activity starts, because the
        // activity is handed only that id.
        InterstitialAdDataManager.getInstance().setConfig(unitId, config)

        InterstitialAdDataManager.getInstance().setNativeAds(unitId, nativeAds)

        val intent = if (type == Type.BOTTOM_SHEET) {
            Intent(context, InterstitialAdBottomSheet::class.java)
                .apply {
                    putExtra("com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet.EXTRA_UNIT_ID", unitId)
                }
        } else {
            Intent(context, InterstitialAdDialog::class.java)
                .apply {
                    putExtra("com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog.EXTRA_UNIT_ID", unitId)
                }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Static, so Java callers can close the shown ad without holding this instance.
         */
        @JvmStatic
        fun closeInterstitialAd() {
            InterstitialAdEventManager.closeInterstitialAd()
        }
    }
}
