/*
 * A drawable that fills its bounds with one color, rounding the top two corners by radius and
 * leaving the bottom corners square. Each draw rebuilds the shared path and a gradient shader from
 * the current bounds.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class UpperCornerRoundDrawable(private val color: Int, private val radius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val bounds: Rect = bounds
        val rectF = RectF(bounds)

        path.reset()
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the first two corners are rounded.
        path.addRoundRect(
            rectF, floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f
            ), Path.Direction.CW
        )

        // Clipping to the path before drawRect is what cuts the corners; the rectangle itself is
        // square.
        canvas.clipPath(path)
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            bounds.height().toFloat(),
            intArrayOf(color, color),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        canvas.drawRect(rectF, paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
