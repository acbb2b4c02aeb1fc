/*
 * Adds horizontal spacing between filter tabs: every item except the one at adapter position 0
 * gets a left gap of spacing pixels, and no other side is offset.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BenefitHubFilterItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // A view that is being removed can report NO_POSITION (-1) here, which is not 0, so it
        // still receives the gap.
        val itemPosition = parent.getChildAdapterPosition(view)
        val leftOffset = if (itemPosition == 0) {
            0
        } else {
            spacing
        }
        outRect.apply { top = 0; bottom = 0; left = leftOffset; right = 0 }
    }
}
