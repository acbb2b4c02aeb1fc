/*
 * Sets only a left offset for each RecyclerView item: the item at adapter position 0 gets
 * firstItemSpacing, every other item gets spacing.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class HorizontalSpaceItemDecoration(
        private val spacing: Int,
        private val firstItemSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = 0
        outRect.bottom = 0
        outRect.right = 0

        // A view whose adapter position is unknown returns NO_POSITION and falls into the else
        // branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstItemSpacing
        } else {
            outRect.left = spacing
        }
    }
}
