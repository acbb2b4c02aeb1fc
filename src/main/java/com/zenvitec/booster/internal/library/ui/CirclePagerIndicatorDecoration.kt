package com.zenvitec.booster.internal.library.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per page under a horizontal pager, the current page's dot in [colorActive].
 */
internal class CirclePagerIndicatorDecoration(
    private val colorActive: Int,
    private val colorInactive: Int = Color.parseColor("#33000000"),
    private val radius: Float = 6f,
    private val spacing: Float = 16f,
    private val bottomOffset: Float = 24f,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: return
        if (itemCount == 0) return
        val totalWidth = radius * 2 * itemCount + spacing * (itemCount - 1)
        var x = (parent.width - totalWidth) / 2f + radius
        val y = parent.height - bottomOffset
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?: (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        for (i in 0 until itemCount) {
            paint.color = if (i == active) colorActive else colorInactive
            c.drawCircle(x, y, radius, paint)
            x += radius * 2 + spacing
        }
    }
}
