/*
 * Link row that inflates the interstitial ad link layout into itself and paints its navigation
 * icon and title text in the theme's primary color. It does this first with the global theme and
 * again whenever setBuzzAdTheme supplies another theme.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

class InterstitialToFeedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val adLinkView: View = View.inflate(context, R.layout.buzz_interstitial_view_interstitial_ad_link, this)
    private val navigationIcon: ImageView = adLinkView.findViewById(R.id.navigationIcon)
    private val navigationTitleText: TextView = adLinkView.findViewById(R.id.navigationTitleText)
    /**
     * Declared before init, so it is already set when init applies the colors.
     */
    private var buzzAdTheme: ZenvitecTheme<*> = BuzzAdTheme.globalTheme

    init {
        applyThemeColor()
    }

    private fun applyThemeColor() {
        val colorInt = buzzAdTheme.colorPrimary(context)
        // mutate keeps the tint from spreading to other drawables that share the icon's state, and
        // SRC_ATOP colors only the icon's opaque pixels.
        val wrapped = DrawableCompat.wrap(navigationIcon.drawable).mutate()

        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_ATOP)
        DrawableCompat.setTint(wrapped, colorInt)
        navigationTitleText.setTextColor(colorInt)
    }

    fun setBuzzAdTheme(buzzAdTheme: BuzzAdInterstitialTheme) {
        this.buzzAdTheme = buzzAdTheme
        applyThemeColor()
    }
}
