/*
 * Restyles a Snackbar's own view in place, scaling its sizes from dp by the display density.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Gives the snack bar the Material look: a rounded dark card inset from the screen edges, white text over
 * at most two lines.
 */
fun Snackbar.materialStyle(context: Context) {
    // Example: at density 2.0 the corner radius is 16px and each margin is 16px.
    val density = context.resources.displayMetrics.density
    view.background = GradientDrawable().apply {
        setColor(Color.parseColor("#323232"))
        cornerRadius = 8 * density
    }
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        val margin = (8 * density).toInt()
        it.setMargins(margin, margin, margin, margin)
        view.layoutParams = it
    }
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
        setTextColor(Color.WHITE)
        maxLines = 2
    }
}
