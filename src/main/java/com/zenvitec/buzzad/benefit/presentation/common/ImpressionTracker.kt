/*
 * Wraps a VisibilityTracker and turns its first visible report into a single onImpress call, after
 * which tracking stops for good.
 */
package com.zenvitec.buzzad.benefit.presentation.common

import android.view.View

/**
 * Calls its listener once, the first time at least [minVisibleRatio] of the view is on screen.
 */
class ImpressionTracker(
    view: View,
    minVisibleRatio: Float,
    private val listener: OnImpressListener,
) {
    constructor(view: View, listener: OnImpressListener) : this(view, DEFAULT_VISIBLE_RATIO, listener)

    fun interface OnImpressListener {
        fun onImpress(view: View)
    }

    /**
     * Declared before visibilityTracker because an attached, already visible view reports during
     * construction, and this flag must exist by then.
     */
    private var impressed = false
    private val visibilityTracker = VisibilityTracker(view, minVisibleRatio).apply {
        addOnVisibilityChangeListener { isVisible ->
            if (isVisible && !impressed) {
                impressed = true
                listener.onImpress(view)
                // Detaches the tracker and clears its listeners, so later visibility changes are
                // not observed.
                destroy()
            }
        }
    }

    fun destroy() {
        visibilityTracker.destroy()
    }

    companion object {
        const val DEFAULT_VISIBLE_RATIO = 0.5f
    }
}
