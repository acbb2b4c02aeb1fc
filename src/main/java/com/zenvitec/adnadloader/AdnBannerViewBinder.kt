/*
 * Bundles the views and optional event listener that a banner ad is bound to. The constructor is
 * private, so instances come only from the nested Builder. The Builder requires the FrameLayout
 * container and the media view container, and leaves every other view null until its setter is
 * called. build() returns a new binder from the values set so far.
 */
package com.zenvitec.adnadloader

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class AdnBannerViewBinder private constructor(
    val containerView: FrameLayout,
    val titleTextView: TextView?,
    val bodyTextView: TextView?,
    val iconView: ImageView?,
    val mediaViewContainer: ViewGroup,
    val ctaView: TextView?,
    val bannerAdEventListener: SdkBannerProvider.BannerAdEventListener?,
    val sponsoredLayout: ViewGroup?
) {
    /**
     * Equality, hashCode and copy() of this data class cover only the two constructor views, so
     * copy() loses everything set through setters.
     */
    data class Builder(
        private val containerView: FrameLayout,
        private var mediaViewContainer: ViewGroup
    ) {
        private var titleTextView: TextView? = null
        private var bodyTextView: TextView? = null
        private var iconView: ImageView? = null
        private var profileNameTextView: TextView? = null
        private var ctaView: TextView? = null
        private var bannerAdEventListener: SdkBannerProvider.BannerAdEventListener? = null
        private var sponsoredLayout: ViewGroup? = null

        /**
         * Setters replace the stored reference, null included, and return the same Builder so
         * calls can be chained.
         */
        fun setTitleTextView(titleTextView: TextView?): Builder {
            this.titleTextView = titleTextView
            return this
        }

        fun setBodyTextView(bodyTextView: TextView?): Builder {
            this.bodyTextView = bodyTextView
            return this
        }

        fun setIconView(iconView: ImageView?): Builder {
            this.iconView = iconView
            return this
        }

        fun setProfileNameTextView(profileNameTextView: TextView?): Builder {
            this.profileNameTextView = profileNameTextView
            return this
        }

        fun setCtaView(ctaView: TextView?): Builder {
            this.ctaView = ctaView
            return this
        }

        fun setBannerAdEventListener(bannerAdEventListener: SdkBannerProvider.BannerAdEventListener?): Builder {
            this.bannerAdEventListener = bannerAdEventListener
            return this
        }

        fun setSponsoredLayout(sponsoredLayout: ViewGroup?): Builder {
            this.sponsoredLayout = sponsoredLayout
            return this
        }

        /**
         * The binder keeps these view references rather than copies, so it shares the views with
         * the caller's layout.
         */
        fun build() = AdnBannerViewBinder(
            containerView,
            titleTextView,
            bodyTextView,
            iconView,
            mediaViewContainer,
            ctaView,
            bannerAdEventListener,
            sponsoredLayout
        )
    }
}
