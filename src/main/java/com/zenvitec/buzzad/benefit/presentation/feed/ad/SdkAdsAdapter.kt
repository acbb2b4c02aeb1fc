/*
 * Binds SDK-rendered native ads into containers held by RecyclerView view holders. Callers use the
 * three-argument onBindViewHolder: with a renderer it inflates a fresh NativeAdView into the
 * container, lets the renderer fill the views through an AdnViewBinder, binds the NativeAd through
 * a NativeAdViewBinder and shows the container; with no renderer it collapses the container. The
 * standard adapter overrides report no items and bind nothing, so binding happens only through
 * that explicit overload. The launcher and BI session provider set on the adapter are handed to
 * each new ad view.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder

class SdkAdsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var biSessionProvider: BiSessionProvider? = null

    var launcher: Launcher? = null

    /**
     * Hidden means GONE with zero width and height; visible means full width and content height.
     * The params are reassigned so the new size takes effect.
     */
    private fun setAdVisible(container: ViewGroup, visible: Boolean) {
        val containerLayoutParams = container.layoutParams
        if (visible) {
            container.visibility = View.VISIBLE
            containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            containerLayoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            container.visibility = View.GONE
            containerLayoutParams.width = 0
            containerLayoutParams.height = 0
        }
        container.layoutParams = containerLayoutParams
    }

    private fun bindSdkAd(
        container: ViewGroup,
        adRenderer: SdkRenderer,
        ad: NativeAd,
        biSessionProvider: BiSessionProvider?,
        launcher: Launcher?
    ) {
        // Inflated without attaching, so it is added only after the container's old children are
        // removed.
        val nativeAdView =
            LayoutInflater.from(container.context).inflate(
                R.layout.zenvitec_feed_view_feed_sdk_ad,
                container,
                false
            ) as NativeAdView

        nativeAdView.apply {
            setBiSessionProvider(biSessionProvider)
            setLauncher(launcher)
        }

        container.apply {
            // Clears any earlier ad view, so rebinding a reused holder leaves one child.
            removeAllViews()
            addView(nativeAdView)
        }

        // Maps the ad view's child views for the renderer; clicks the SDK reports are forwarded to
        // onSdkAdClicked on the ad view.
        val adnViewBinder =
            AdnViewBinder.Builder(
                nativeAdView.findViewById(R.id.nativeAdContainerView),
                nativeAdView.findViewById(R.id.textDescription),
                nativeAdView.findViewById(R.id.mediaView)
            )
                .setProfileIconView(nativeAdView.findViewById(R.id.imageIcon))
                .setProfileNameTextView(nativeAdView.findViewById(R.id.textTitle))
                .setCtaView(nativeAdView.findViewById(R.id.ctaView))
                .setSponsoredLayout(nativeAdView.findViewById(R.id.sponsoredLayout))
                .setSdkAdClickListener(
                    object : SdkAdClickListener {
                        override fun onAdClicked(v: View) {
                            nativeAdView.onSdkAdClicked()
                        }
                    }
                )
                .build()
        
        // The renderer fills the views before the NativeAd is bound to the same ad view below.
        adRenderer.render(adnViewBinder, BuzzImageLoader(nativeAdView.context))

        val binder =
            NativeAdViewBinder
                .Builder(
                    nativeAdView,
                    nativeAdView.findViewById(R.id.mediaView)
                )
                .ctaView(nativeAdView.findViewById(R.id.ctaView))
                .build()

        binder.bind(ad)
    }

    fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        adRenderer: SdkRenderer?,
        ad: NativeAd
    ) {
        // The holder's root view must be a ViewGroup, or this cast throws.
        val container = viewHolder.itemView as ViewGroup

        // A null renderer binds nothing and only hides the container.
        adRenderer?.run {
            bindSdkAd(container, this, ad, biSessionProvider, launcher)
            setAdVisible(container, true)
        } ?: run {
            setAdVisible(container, false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.zenvitec_feed_view_feed_sdk_ad_container,
                parent,
                false
            )
        ) {}

    /**
     * Position-based binding does nothing; content arrives through the overload above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = Unit

    /**
     * Reports no items, so the RecyclerView never asks this adapter for holders on its own.
     */
    override fun getItemCount(): Int = 0
}
