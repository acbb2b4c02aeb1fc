package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button with rounded corners; setBackgroundColor recolours the rounded shape.
 */
internal class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val shape = GradientDrawable().apply { cornerRadius = 8.toPxFloat(context) }

    init {
        gravity = Gravity.CENTER
        background = shape
        isClickable = true
        isFocusable = true
    }

    override fun setBackgroundColor(color: Int) {
        shape.setColor(color)
        background = shape
    }
}
