/*
 * Holds a fixed set of button colors and a corner radius, and only the nested Builder can create
 * one because the constructor is private. The Builder resolves every field from the given
 * context's resources when it is created. Each setter overwrites one field and returns the same
 * Builder for chaining. build copies the current values into a new config, so a reused Builder's
 * later changes do not affect configs already built.
 */
package com.zenvitec.buzzresource

import android.content.Context

import androidx.core.content.ContextCompat

class ZenvitecButtonConfig private constructor(
    val defaultButtonColor: Int,
    val pressedButtonColor: Int,
    val rippleButtonColor: Int,
    val defaultTextColor: Int,
    val pressedTextColor: Int,
    val cornerRadius: Float
) {
    /**
     * The color setters expect resolved ARGB values like those from ContextCompat.getColor, not
     * resource ids.
     */
    class Builder(context: Context) {
        private var defaultButtonColor = ContextCompat.getColor(context, R.color.zenvitec_phantombox_background_overlay_lightest)
        private var pressedButtonColor = ContextCompat.getColor(context, R.color.zenvitec_phantombox_background_overlay_pressed)
        private var rippleButtonColor = ContextCompat.getColor(context, R.color.zenvitec_phantombox_background_overlay_ripple)
        private var defaultTextColor = ContextCompat.getColor(context, R.color.zenvitec_phantombox_text_base)
        /**
         * Both text colors default to the same resource, so the text does not change on press
         * unless pressedTextColor is set.
         */
        private var pressedTextColor = ContextCompat.getColor(context, R.color.zenvitec_phantombox_text_base)
        /**
         * getDimension returns the size already converted to pixels for the current display.
         */
        private var cornerRadius = context.resources.getDimension(R.dimen.zenvitec_phantombox_corner_radius_8)

        fun defaultButtonColor(defaultButtonColor: Int): Builder {
            this.defaultButtonColor = defaultButtonColor
            return this
        }

        fun pressedButtonColor(pressedButtonColor: Int): Builder {
            this.pressedButtonColor = pressedButtonColor
            return this
        }

        fun rippleButtonColor(rippleButtonColor: Int): Builder {
            this.rippleButtonColor = rippleButtonColor
            return this
        }

        fun defaultTextColor(defaultTextColor: Int): Builder {
            this.defaultTextColor = defaultTextColor
            return this
        }

        fun pressedTextColor(pressedTextColor: Int): Builder {
            this.pressedTextColor = pressedTextColor
            return this
        }

        fun cornerRadius(cornerRadius: Float): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun build(): ZenvitecButtonConfig {
            return ZenvitecButtonConfig(
                defaultButtonColor,
                pressedButtonColor,
                rippleButtonColor,
                defaultTextColor,
                pressedTextColor,
                cornerRadius
            )
        }
    }
}
