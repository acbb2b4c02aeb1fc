/*
 * Pushes the benefit hub footer row down to the bottom of the visible list area when the rows
 * above it do not fill the RecyclerView. For a footer row, getItemOffsets sets a top offset equal
 * to the height left after subtracting padding and every laid-out child. It measures the footer
 * first if it has not been laid out yet, so that the footer's own height is part of the sum.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

class BenefitHubListFooterDecoration : RecyclerView.ItemDecoration() {

    /**
     * Calculates the space left inside the RecyclerView below its laid-out children.
     */
    @SuppressWarnings("NestedBlockDepth")
    private fun computeRemainingHeight(view: RecyclerView): Int {
        val defaultHeight = 0
        val layoutManager = view.layoutManager ?: return defaultHeight
        // Example: a list 1000 px tall with 20 px top and bottom padding and children of 300, 200
        // and a 100 px footer leaves 960 − 600 = 360 px. When the children already fill the space,
        // the result is 0.
        var remainingHeight = view.height - view.paddingTop - view.paddingBottom
        layoutManager.apply {
            val childCount = childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    remainingHeight -= child.height
                }
            }
        }
        return if (remainingHeight > 0) remainingHeight else defaultHeight
    }

    /**
     * Measures the size of the view, then positions it in the parent ViewGroup.
     */
    private fun measureAndLayout(view: View, group: ViewGroup) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            group.width,
            View.MeasureSpec.EXACTLY
        )
        // Height is UNSPECIFIED so the footer reports its natural height, while the width is held
        // to the list width minus padding.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            group.height,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(
            ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                group.paddingLeft + group.paddingRight,
                view.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightMeasureSpec,
                group.paddingTop + group.paddingBottom,
                view.layoutParams.height
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position means the view is not bound to an adapter position, as during
        // removal, so it gets no offset.
        if (position < 0) {
            return
        }
        val adapter = parent.adapter!!
        if (adapter.getItemViewType(position) == FeedListItem.ViewType.FOOTER.ordinal) {
            // On the first layout pass the footer has no height yet. Measuring it here keeps its
            // height in the sum; otherwise the offset would be too large by that amount.
            if (view.height == 0) {
                measureAndLayout(view, parent)
            }

            outRect.set(0, computeRemainingHeight(parent), 0, 0)
        }
    }
}
