/*
 * Extension helpers that recolor a view's existing background in place instead of replacing it.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewUtil {
    fun View.changeBackgroundColor(@ColorRes colorId: Int) {
        val background = background
        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds change; any other
        // type or a null background is left as is.
        if (background is ShapeDrawable) {
            background.paint.color = ContextCompat.getColor(context, colorId)
        } else if (background is GradientDrawable) {
            // mutate gives this view its own drawable state, so other views sharing the same
            // resource keep their color.
            val gradientDrawable = background.mutate() as GradientDrawable
            gradientDrawable.setColor(ContextCompat.getColor(context, colorId))
            setBackground(gradientDrawable)
        } else if (background is ColorDrawable) {
            background.color = ContextCompat.getColor(context, colorId)
        }
    }

    fun View.changeBackgroundTint(notSelectedColor: Int) {
        // Takes a color int, not a resource; SRC mode replaces the background's pixels with it,
        // using BlendMode from Q on and PorterDuff before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            background.colorFilter = BlendModeColorFilter(notSelectedColor, BlendMode.SRC)
        } else {
            background.colorFilter = PorterDuffColorFilter(notSelectedColor, PorterDuff.Mode.SRC)
        }
    }
}
