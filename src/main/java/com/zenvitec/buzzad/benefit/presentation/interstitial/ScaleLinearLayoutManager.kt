/*
 * Horizontal list layout manager that shrinks and fades each child by how much of it is on screen,
 * recomputing after every layout pass and every horizontal scroll.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

class ScaleLinearLayoutManager(context: Context?): LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    // Calculate the percentage of the view's visibility
    private fun calculateVisibleRatio(child: View): Float {
        val globalRect = Rect()
        // The flag is true when getGlobalVisibleRect reports no on-screen part, so such children
        // count as zero visible.
        val isVisible: Boolean = !child.getGlobalVisibleRect(globalRect)
        if (isVisible) {
            return 0f
        }

        val visibleArea: Int = globalRect.height() * globalRect.width()
        // Dividing by the scaled size makes the ratio relative to the child as it is currently
        // drawn.
        val totalArea: Float = child.height * child.scaleY * child.width * child.scaleX
        return visibleArea.toFloat() / totalArea
    }

    private fun updateChildScales() {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) as View
            // maps [0, 1] -> [0.9, 1.0]
            val visibleRatio: Float = calculateVisibleRatio(child)
            // Example: a 200 by 100 child at scale 1 with 100 by 100 on screen gives a ratio of
            // 0.5, so scale 0.95 and alpha 0.75.
            val scale = min(0.9f + visibleRatio / 10, 1.0f)
            child.scaleX = scale
            child.scaleY = scale

            // maps [0, 1] -> [0.5, 1.0]
            child.alpha = min(0.5f + visibleRatio / 2, 1.0f)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateChildScales()
    }

    /**
     * Children are rescaled after the scroll moves them, while a vertical orientation scrolls
     * nothing and returns 0.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return if (this.orientation == RecyclerView.HORIZONTAL) {
            val scrolled: Int = super.scrollHorizontallyBy(dx, recycler, state)
            updateChildScales()
            scrolled
        } else {
            0
        }
    }
}
