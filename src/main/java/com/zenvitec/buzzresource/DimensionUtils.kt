package com.zenvitec.buzzresource

import android.content.Context
import android.util.TypedValue

/**
 * Density-independent pixels to pixels on this device, rounded.
 */
fun dpToPx(dp: Int, context: Context): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics))
