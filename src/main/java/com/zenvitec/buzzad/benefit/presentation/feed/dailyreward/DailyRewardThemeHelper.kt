/*
 * Tints a drawable with a color resource that is resolved against the given context.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.dailyreward

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

internal object DailyRewardThemeHelper {

    fun setTint(
        context: Context,
        drawable: Drawable,
        @ColorRes
        colorId: Int
    ) {
        // The tint is applied to the wrapped drawable that DrawableCompat returns.
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, colorId))
    }

}
