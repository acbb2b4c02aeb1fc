/*
 * Fills a rectangle with a linear gradient shader that ShaderFactory.resize rebuilds for each new
 * size.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

class LinearGradientBackgroundDrawable : PaintDrawable() {
    companion object {
        private val gradientColors = intArrayOf(
            0x00F1F2F3,
            0x00F1F2F3,
            0xA6F1F2F3.toInt(),
            0xFFF1F2F3.toInt(),
            0xFFF1F2F3.toInt()
        )
        /**
         * Stops match gradientColors by index: alpha is zero up to 0.4, partial at 0.45 and full
         * from 0.5 to the end.
         */
        private val gradientPositions = floatArrayOf(
            0.0f,
            0.4f,
            0.45f,
            0.5f,
            1.0f
        )
    }

    init {
        shape = RectShape()
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The end point is a small fraction of the width across and the full height down,
                // so the gradient runs top to bottom with a slight tilt.
                return LinearGradient(
                    0f, 0f, width * 0.0697565f, height * 1f,
                    gradientColors, gradientPositions, Shader.TileMode.CLAMP
                )
            }
        }
    }
}
