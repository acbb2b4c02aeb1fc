/*
 * Inflates its own layout into itself and keeps its two text views. CtaPresenter drives the render
 * methods, and the getters read back what is on screen.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenvitec.buzzad.benefit.nativead.R

/**
 * The SDK's CTA: a reward badge before the action text.
 */
class DefaultCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CtaView(context, attrs, defStyleAttr) {
    private val rewardText: TextView
    private val ctaText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.buzz_native_view_default_cta, this, true)
        rewardText = findViewById(R.id.ctaRewardText)
        ctaText = findViewById(R.id.ctaText)
    }

    val text: CharSequence get() = ctaText.text

    /**
     * True only after a render with a reward, because the other render hides the badge.
     */
    val rewardShown: Boolean get() = rewardText.visibility == View.VISIBLE

    /** Colours the reward and the action text with the theme's primary colour. */
    fun setBuzzAdTheme(theme: ZenvitecTheme<*>) {
        val color = theme.colorPrimary(context)
        rewardText.setTextColor(color)
        ctaText.setTextColor(color)
    }

    override fun renderViewRewardAvailableState(text: String, reward: Int) {
        // A reward of 15, for example, shows as "+15" beside the action text.
        rewardText.text = "+$reward"
        rewardText.visibility = View.VISIBLE
        ctaText.text = text
    }

    override fun renderViewRewardNotAvailableState(text: String) {
        // GONE rather than INVISIBLE, so the hidden badge takes no space in the layout.
        rewardText.visibility = View.GONE
        ctaText.text = text
    }
}
