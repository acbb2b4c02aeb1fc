package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.media.MediaView

/**
 * Holds a [NativeAd]'s views: counts the impression once the view is shown and hands clicks on
 * its clickable views to the ad.
 */
open class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var nativeAd: NativeAd? = null
    private var launcher: Launcher? = null
    private var biSessionProvider: BiSessionProvider? = null
    private val clickListener = OnClickListener { onSdkAdClicked() }

    var mediaView: MediaView? = null

    var clickableViews: List<View> = emptyList()
        set(value) {
            field.forEach { it.setOnClickListener(null) }
            field = value
            value.forEach { it.setOnClickListener(clickListener) }
        }

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
        if (nativeAd != null && isAttachedToWindow) post { checkImpression() }
    }

    fun setLauncher(launcher: Launcher?) {
        this.launcher = launcher
    }

    /** The feed visit whose BI session the impression is counted in. */
    fun setBiSessionProvider(provider: BiSessionProvider?) {
        this.biSessionProvider = provider
    }

    fun clearClickableViews() {
        clickableViews = emptyList()
    }

    /** A click on the ad, also reported by SDK creatives that handle their own views. */
    fun onSdkAdClicked() {
        nativeAd?.click(context, launcher ?: BuzzAdBenefitBase.getInstance().launcher)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { checkImpression() }
    }

    private fun checkImpression() {
        val ad = nativeAd ?: return
        if (isShown && width > 0 && height > 0) ad.markAsImpressed(biSessionProvider)
    }
}
