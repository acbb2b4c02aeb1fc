/*
 * Bundles the views and optional click listener that an ad is bound to. The constructor is
 * private, so instances come only from the nested Builder. Here the title text view is required
 * alongside the container and media view. The CTA may be any ViewGroup rather than only a
 * TextView.
 */
package com.zenvitec.adnadloader

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class AdnViewBinder private constructor(
    val containerView: ViewGroup,
    val titleTextView: TextView,
    val bodyTextView: TextView?,
    val profileIconView: ImageView?,
    val profileNameTextView: TextView?,
    val mediaView: ViewGroup,
    val ctaView: ViewGroup?,
    val sdkAdClickListener: SdkAdClickListener?,
    val sponsoredLayout: ViewGroup?
) {
    /**
     * The three required views are public vals of this data class. Its equality, hashCode and
     * copy() depend only on them, so copy() drops optional values set later.
     */
    data class Builder(
        val containerView: ViewGroup,
        val titleTextView: TextView,
        val mediaView: ViewGroup
    ) {
        private var bodyTextView: TextView? = null
        private var profileIconView: ImageView? = null
        private var profileNameTextView: TextView? = null
        private var ctaView: ViewGroup? = null
        private var sdkAdClickListener: SdkAdClickListener? = null
        private var sponsoredLayout: ViewGroup? = null

        /**
         * Each setter replaces its value, accepting null to clear it, and returns this for
         * chaining.
         */
        fun setBodyTextView(bodyTextView: TextView?): Builder {
            this.bodyTextView = bodyTextView
            return this
        }

        fun setProfileIconView(profileIconView: ImageView?): Builder {
            this.profileIconView = profileIconView
            return this
        }

        fun setProfileNameTextView(profileNameTextView: TextView?): Builder {
            this.profileNameTextView = profileNameTextView
            return this
        }

        fun setCtaView(ctaView: ViewGroup?): Builder {
            this.ctaView = ctaView
            return this
        }

        fun setSdkAdClickListener(sdkAdClickListener: SdkAdClickListener?): Builder {
            this.sdkAdClickListener = sdkAdClickListener
            return this
        }

        fun setSponsoredLayout(sponsoredLayout: ViewGroup?): Builder {
            this.sponsoredLayout = sponsoredLayout
            return this
        }

        /**
         * Creates a new binder on every call, reflecting whatever was set before that call.
         */
        fun build() = AdnViewBinder(
            containerView,
            titleTextView,
            bodyTextView,
            profileIconView,
            profileNameTextView,
            mediaView,
            ctaView,
            sdkAdClickListener,
            sponsoredLayout
        )
    }
}
