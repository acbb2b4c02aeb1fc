/*
 * A TextView set in code to centred, single-line text, on top of the theme's text view style.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The call-to-action label of an ad: one centred line of text.
 */
class ZenvitecCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass has read the XML, so these values override gravity and maxLines
     * set in layouts.
     */
    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }
}
