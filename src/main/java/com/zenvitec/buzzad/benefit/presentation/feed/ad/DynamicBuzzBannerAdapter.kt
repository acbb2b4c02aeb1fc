/*
 * Shows a dynamic-size banner for placementId inside each view holder. Binding a holder creates a
 * BuzzBannerAdLoader for the current placementId and requests an ad. On success the loaded view
 * replaces the contents of the holder's container. placementId must be set before holders are
 * bound.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedViewFeedDynamicBannerBinding
import com.zenvitec.buzzbanner.AdError
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.buzzbanner.BuzzBannerAdLoader
import com.zenvitec.lib.BuzzLog

class DynamicBuzzBannerAdapter : RecyclerView.Adapter<DynamicBuzzBannerAdapter.ViewHolder>() {

    /**
     * While empty, bind returns without loading anything.
     */
    var placementId: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ZenvitecFeedViewFeedDynamicBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = 0

    inner class ViewHolder(private val binding: ZenvitecFeedViewFeedDynamicBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind builds a new loader and replaces this reference, so only the latest loader is
         * kept per holder.
         */
        private var bannerLoader: BuzzBannerAdLoader? = null
        fun bind() {
            if (this@DynamicBuzzBannerAdapter.placementId.isEmpty()) return

            bannerLoader = BuzzBannerAdLoader(
                binding.root.context,
                this@DynamicBuzzBannerAdapter.placementId,
                BuzzBanner.BannerSize.DYNAMIC,
                object : BuzzBannerAdLoader.BuzzBannerAdLoaderListener {
                    override fun onLoaded(adView: View, size: BuzzBanner.BannerSize) {
                        BuzzLog.d(TAG, "onLoaded")
                        // The container is emptied first so that a rebind does not stack several
                        // banners.
                        binding.feedDynamicBannerContainer.removeAllViews()
                        binding.feedDynamicBannerContainer.addView(adView)
                    }

                    override fun onClicked() {
                        BuzzLog.d(TAG, "onClicked")
                    }

                    // Failures are only logged, so the container keeps whatever it showed before.
                    override fun onFailed(error: AdError) {
                        BuzzLog.d(TAG, "onFailed: $error")
                    }
                },
            )

            bannerLoader?.requestAd()
        }
    }

    companion object {
        private const val TAG = "DynamicBuzzBannerAdapter"
    }
}
