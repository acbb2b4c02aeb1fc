/*
 * Renders a text view as a button whose background is a ripple over a rounded rectangle and whose
 * text color follows the pressed state, all taken from a ZenvitecButtonConfig. Every constructor
 * leads into the three-argument one, which applies the style once. Assigning zenvitecButtonConfig
 * later swaps the config and restyles right away. Each applyStyle replaces both the background and
 * the text colors, so values set directly on the view are overwritten.
 */
package com.zenvitec.buzzresource

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class ZenvitecButton : AppCompatTextView {
    /**
     * The initializer runs before the constructor body, so the first applyStyle uses the Builder's
     * resource defaults.
     */
    private var config: ZenvitecButtonConfig = ZenvitecButtonConfig.Builder(context).build()

    var zenvitecButtonConfig: ZenvitecButtonConfig
        get() = config
        set(value) {
            this.config = value
            // The config is immutable, so assigning a new one here is the only way to change the
            // look after construction.
            applyStyle()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        applyStyle()
    }

    private fun applyStyle() {
        background = buildBackground(config.defaultButtonColor, config.pressedButtonColor, config.rippleButtonColor)
        setTextColor(buildTextColors(config.defaultTextColor, config.pressedTextColor))
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun makeRippleDrawable(defaultColor: Int, pressedColor: Int, rippleColor: Int): Drawable {
        val defaultStateDrawable = GradientDrawable()
        defaultStateDrawable.setColor(defaultColor)
        defaultStateDrawable.cornerRadius = config.cornerRadius

        val pressedStateDrawable = GradientDrawable()
        pressedStateDrawable.setColor(pressedColor)
        pressedStateDrawable.cornerRadius = config.cornerRadius

        // The second drawable is passed as the ripple's mask, which keeps the ripple inside the
        // same rounded shape.
        return RippleDrawable(ColorStateList.valueOf(rippleColor), defaultStateDrawable, pressedStateDrawable)
    }

    private fun buildBackground(defaultColor: Int, pressedColor: Int, rippleColor: Int): Drawable {
        return makeRippleDrawable(defaultColor, pressedColor, rippleColor)
    }

    private fun buildTextColors(defaultColor: Int, pressedColor: Int): ColorStateList {
        // The first matching state set wins: a pressed view gets pressedColor, and the negated
        // entry matches every state that is not pressed.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            ),
            intArrayOf(
                pressedColor,
                defaultColor
            )
        )
    }
}
