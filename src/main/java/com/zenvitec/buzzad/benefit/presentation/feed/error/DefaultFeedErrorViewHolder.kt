/*
 * Builds the feed's error screen from one layout and later swaps its title and description text to
 * suit an ad error type. getErrorView inflates the view, keeps the context and the three child
 * views in lateinit fields, and fills them from the open default hooks. updateErrorView reuses
 * those fields, so it must come after getErrorView or it throws. Subclasses change the defaults by
 * overriding the three open hooks.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.R

open class DefaultFeedErrorViewHolder : FeedErrorViewHolder() {

    lateinit var context: Context
    lateinit var imageView: ImageView
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var view: View

    override fun getErrorView(activity: Activity): View {
        context = activity
        // Inflated with no parent and not attached, so the caller decides where the returned view
        // goes.
        view = activity.layoutInflater.inflate(R.layout.zenvitec_feed_view_feed_error, null, false)

        imageView = view.findViewById(R.id.feedErrorImageView)
        titleView = view.findViewById(R.id.feedErrorTitle)
        descriptionView = view.findViewById(R.id.feedErrorDescription)

        imageView.setImageResource(getDefaultErrorImageResourceId())
        titleView.text = getDefaultErrorTitleText(activity)
        descriptionView.text = getDefaultErrorDescriptionText(activity)

        return view
    }

    private fun getResourceString(stringResource: Int): String {
        return context.getString(stringResource)
    }

    /**
     * Only text changes here; the image set in getErrorView stays. Server errors and timeouts get
     * their own title and description. The age and privacy cases keep the default title with a
     * specific description. Every other type, EMPTY_RESPONSE included, resets both to the
     * defaults.
     */
    override fun updateErrorView(adErrorType: AdError.AdErrorType) {
        when (adErrorType) {
            AdError.AdErrorType.GOOGLE_AGE_POLICY -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text =
                    getResourceString(R.string.zenvitec_feed_error_google_age_policy_description)
            }

            AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text =
                    getResourceString(R.string.zenvitec_feed_error_privacy_policy_description)
            }

            AdError.AdErrorType.SERVER_ERROR,
            AdError.AdErrorType.CONNECTION_TIMEOUT,
                -> {
                titleView.text =
                    getResourceString(R.string.zenvitec_feed_error_server_title)
                descriptionView.text =
                    getResourceString(R.string.zenvitec_feed_error_server_description)
            }

            AdError.AdErrorType.EMPTY_RESPONSE -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text = getDefaultErrorDescriptionText(context)
            }

            else -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text = getDefaultErrorDescriptionText(context)
            }
        }
    }

    /**
     * getErrorView reads these three hooks. updateErrorView also reads the title and description
     * hooks again for each non-server type, so an override applies there too.
     */
    @DrawableRes
    open fun getDefaultErrorImageResourceId(): Int {
        return R.drawable.zenvitec_feed_ic_feed_empty_image
    }

    open fun getDefaultErrorTitleText(context: Context): String {
        return context.getString(R.string.zenvitec_feed_error_view_title)
    }

    open fun getDefaultErrorDescriptionText(context: Context): String {
        return context.getString(R.string.zenvitec_feed_error_view_description)
    }
}
