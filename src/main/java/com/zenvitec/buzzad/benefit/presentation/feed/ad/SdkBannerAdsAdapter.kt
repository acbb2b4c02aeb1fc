/*
 * Shows a third-party banner ad inside a feed row and keeps the row collapsed until that ad has
 * loaded. The caller uses the four-argument onBindViewHolder overload, which copies the adapter's
 * biSessionProvider and launcher into the holder before binding, because createInteractor reads
 * them. The holder inflates the banner layout and builds a CampaignInteractor. It hides itself and
 * hands a binder and an event listener to SdkBannerProvider.bind. The provider's callbacks then
 * fade the row in and start impression tracking, or collapse and clear the row, or fire click
 * beacons. Recycling calls clear, which pauses the provider and drops all per-ad state.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.disposables.CompositeDisposable

internal class SdkBannerAdsAdapter : RecyclerView.Adapter<SdkBannerAdsAdapter.ViewHolder>()  {

    /**
     * Disposed when the adapter is detached from its RecyclerView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Pushed into each holder on every call to the custom bind overload; when launcher is null,
     * the holder falls back to the global launcher.
     */
    var biSessionProvider: BiSessionProvider? = null
    var launcher: Launcher? = null

    class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

        private var bannerProvider: SdkBannerProvider? = null

        private var impressionTracker: ImpressionTracker? = null
        private var campaignInteractor: CampaignInteractor? = null
        var biSessionProvider: BiSessionProvider? = null
        var launcher: Launcher? = null
        /**
         * Applied to all four sides when the row is shown; hideItemView resets the margins to
         * zero.
         */
        private val margin = view.context.resources.getDimensionPixelSize(com.zenvitec.buzzresource.R.dimen.zenvitec_phantombox_space_16)

        fun bindBannerView(
            nativeAd: NativeAd,
            bannerProvider: SdkBannerProvider,
            listener: SdkBannerRequestListener?
        ) {
            // The root inflated by from must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            val mediaViewContainer = itemView as FrameLayout
            // Emptying the container first keeps a rebound, recycled holder from stacking a second
            // copy of the banner layout.
            mediaViewContainer.removeAllViews()

            LayoutInflater.from(mediaViewContainer.context)
                .inflate(R.layout.zenvitec_feed_view_feed_adn_banner, mediaViewContainer)

            // Built before the load so that clicks can fire beacons; it reads the
            // biSessionProvider and launcher that were set just before this call.
            createInteractor()
            // The row stays collapsed with height 0 and is GONE until onAdLoaded, so an ad that
            // fails never takes up space.
            hideItemView()

            this.bannerProvider = bannerProvider
            val bannerEventListener = object : SdkBannerProvider.BannerAdEventListener {
                override fun onAdLoaded() {
                    // Impression tracking starts only after a successful load, and trackImpression
                    // reports each NativeAd at most once.
                    impressionTracker = ImpressionTracker(itemView, 0.5f) {
                        trackImpression(
                            nativeAd,
                            this@ViewHolder,
                            it
                        )
                    }
                    fadeInItemView()
                    listener?.onSuccess()
                }

                override fun onAdFailed(error: Throwable) {
                    // On failure the row collapses, and clear pauses and drops the provider, the
                    // interactor and the tracker before the listener hears about the error.
                    hideItemView()
                    clear()
                    listener?.onError()
                }

                override fun onAdClicked() {
                    campaignInteractor?.callClickBeacons(nativeAd.ad.clickBeacons)
                }

            }
            // The binder wraps the freshly inflated views, so it has to be built after the inflate
            // above.
            val bannerViewBinder = buildBannerBinder(mediaViewContainer, bannerEventListener)

            // Load results come back through bannerEventListener, which drives every later step.
            bannerProvider.bind(itemView.context, bannerViewBinder)
        }

        private fun fadeInItemView() {
            showItemView()
            val animation = AnimationUtils.loadAnimation(itemView.context, com.zenvitec.buzzresource.R.anim.zenvitec_fade_in_short)
            (itemView as FrameLayout).startAnimation(animation)
            // The provider is resumed only once the row is visible; clear pauses it again.
            bannerProvider?.onResume()
        }

        private fun buildBannerBinder(bannerContainer: FrameLayout, listener: SdkBannerProvider.BannerAdEventListener?): AdnBannerViewBinder {
            // The ad content lives under mediaViewContainer, and clear empties that same view.
            val adRoot = bannerContainer.findViewById<ViewGroup>(R.id.mediaViewContainer)

            return AdnBannerViewBinder.Builder(bannerContainer, adRoot)
                .setTitleTextView(bannerContainer.findViewById(R.id.textTitle))
                .setBodyTextView(bannerContainer.findViewById(R.id.textDescription))
                .setIconView(bannerContainer.findViewById(R.id.imageIcon))
                .setCtaView(bannerContainer.findViewById(R.id.ctaTextView))
                .setBannerAdEventListener(listener)
                .build()
        }

        private fun createInteractor() {
            campaignInteractor = CampaignInteractor(
                context = itemView.context,
                biSessionProvider = biSessionProvider,
                campaignEventDispatcher = BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher,
                launcher = launcher ?: BuzzAdBenefitBase.getInstance().launcher,
            )
        }

        /**
         * Only the ad root's children are removed, not the whole item, and each field is nulled,
         * so a second call finds nothing left to release.
         */
        fun clear() {
            bannerProvider?.onPause()
            bannerProvider = null

            val adRoot = itemView.findViewById<View>(R.id.mediaViewContainer)
            if (adRoot is ViewGroup){
                adRoot.removeAllViews()
            }

            campaignInteractor = null

            impressionTracker?.destroy()
            impressionTracker = null
        }

        /**
         * A zero height with zero margins plus GONE keeps the row from leaving a gap between feed
         * items.
         */
        fun hideItemView() {
            itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
                setMargins(0, 0, 0, 0)
            }

            itemView.visibility = View.GONE
        }

        private fun showItemView() {
            itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(margin, margin, margin, margin)
            }

            itemView.visibility = View.VISIBLE
        }

        private fun trackImpression(
            nativeAd: NativeAd,
            viewHolder: ViewHolder,
            view: View
        ) {
            // The flag on NativeAd stops repeated tracker callbacks, or a rebind of the same ad,
            // from sending the impression URLs again.
            if (!nativeAd.isImpressed) {
                nativeAd.markAsImpressed()
                viewHolder.campaignInteractor?.impress(nativeAd.ad.impressionUrls)
            }
        }

        companion object {
            /**
             * The view is inflated with attachToRoot set to false because RecyclerView attaches
             * item views itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val binding = LayoutInflater.from(parent.context)
                    .inflate(R.layout.zenvitec_feed_view_feed_banner, parent, false)

                return ViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun onViewRecycled(holder: ViewHolder) {
        // The provider is paused and the tracker destroyed before the holder is handed back for
        // reuse.
        holder.clear()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }


    fun onBindViewHolder(
        holder: ViewHolder,
        nativeAd: NativeAd,
        bannerProvider: SdkBannerProvider?,
        listener: SdkBannerRequestListener?
    ) {
        holder.biSessionProvider = biSessionProvider
        holder.launcher = launcher
        // With no provider, the row is collapsed and cleared and the listener gets onError without
        // any load being tried.
        if (bannerProvider == null) {
            clearHolder(holder)
            listener?.onError()
        } else {
            holder.bindBannerView(nativeAd, bannerProvider, listener)
        }
    }

    private fun clearHolder(holder: ViewHolder) {
        holder.hideItemView()
        holder.clear()
    }

    interface SdkBannerRequestListener {
        fun onSuccess()
        fun onError()
    }

    companion object
}
