package com.zenvitec.adnadloader

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.imageloader.ImageLoader

/**
 * A class for rendering AdnAd
 */
abstract class SdkRenderer {
    /**
     * Render ad according to [boundView].
     * @param boundView View to render the ad on
     * @param imageLoader ImageLoader to use
     */
    abstract fun render(boundView: AdnViewBinder, imageLoader: ImageLoader)

    /**
     * Releases whatever the renderer holds once the ad is no longer shown.
     */
    abstract fun destroy()

    /**
     * Builds the "sponsored" label; callers place it themselves, since it has no parent and only
     * wrap-content params.
     */
    protected fun createSponsoredTextView(context: Context): TextView {
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextAppearance(com.zenvitec.buzzresource.R.style.zenvitec_phantombox_h8)
            setTextColor(ContextCompat.getColor(context, com.zenvitec.buzzresource.R.color.zenvitec_phantombox_text_description))
            // Font padding is off so the small text aligns tightly with neighbouring views.
            setIncludeFontPadding(false)
            setText(R.string.buzz_adn_ad_loader_default_sponsored_text)
        }
    }
}
