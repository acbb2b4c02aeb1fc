/*
 * Custom view that shows a scrolling ticker message for a native ad when an external-auth provider
 * asks for one. bind first injects dependencies for the ad's unit, then refreshes the provider
 * ticker manager from the SDK feature config. Only if that manager says to show a ticker does bind
 * forward ad clicks to it and hand the text view and current message to the injected
 * NativeAdTickerManager. The manager field persists between binds, so a later bind with no factory
 * configured keeps the earlier manager.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.extauth.ExtauthProviderConfig
import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

class TickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val tickerLayout: ViewGroup
    private val tickerText: TextView
    private var tickerManager: ExtauthProviderTickerManager? = null

    @Inject
    lateinit var nativeAdTickerManager: NativeAdTickerManager

    /**
     * Inflates the ticker layout into this view before the message views are looked up in it.
     */
    init {
        inflate(context, R.layout.buzz_native_view_ticker, this)

        tickerLayout = findViewById(R.id.layoutTickerMessage)
        tickerText = findViewById(R.id.textTickerMessage)
    }

    private fun loadTickerManager() {
        val extauthProviderConfig = BuzzAdBenefitBase.getInstance().config
            .getFeatureConfig(
                ConfigurableFeature.EXTAUTH_PROVIDER,
                ExtauthProviderConfig::class.java
            )
        // The current manager is only replaced when a factory is configured
        if (extauthProviderConfig?.extauthProviderTickerManagerFactory != null) {
            tickerManager = extauthProviderConfig.extauthProviderTickerManagerFactory?.getProviderTickerManager(
                context
            )
        }
    }

    /**
     * Injection must come before any use of nativeAdTickerManager, which is lateinit and has no
     * value until inject runs.
     */
    private fun prepareForAd(ad: NativeAd) {
        injectDependencies(ad.unitId)
        loadTickerManager()
    }

    fun bind(
        nativeAdView: NativeAdView, nativeAd: NativeAd
    ) {
        prepareForAd(nativeAd)
        if (shouldShowTicker()) {
            setOnNativeAdEventListener(nativeAd)
            nativeAdTickerManager.setTickerView(this, tickerText, tickerMessage)
        }
    }

    fun injectDependencies(unitId: String) {

        val nativeComponentProvider =
            Injection.providerMap.get("BuzzAdBenefit") as NativeComponentProvider?
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")

        nativeComponentProvider.getNativeComponent(unitId).inject(this)
    }

    /**
     * False whenever no provider ticker manager has been loaded, so without a configured factory
     * the ticker is never shown.
     */
    private fun shouldShowTicker(): Boolean {
        return if (tickerManager == null) false else tickerManager!!.shouldShowTickerMessage()
    }

    private fun setOnNativeAdEventListener(nativeAd: NativeAd) {
        // Only clicks are forwarded, to the provider manager; the other callbacks are left empty.
        nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
            }

            override fun onClicked(nativeAd: NativeAd) {
                if (tickerManager != null) {
                    tickerManager!!.onClicked()
                }
            }

            override fun onParticipated(nativeAd: NativeAd) {
            }

            override fun onRewarded(
                nativeAd: NativeAd,
                rewardResult: RewardResult?
            ) {
            }

            override fun onRewardRequested(nativeAd: NativeAd) {
            }
        })
    }

    /**
     * Returns an empty string when there is no manager or its message is null, so the ticker never
     * receives null.
     */
    val tickerMessage: String
        get() {
            return if (tickerManager == null) "" else tickerManager!!.externalAuthMessage ?: ""
        }
}
