/*
 * Adds a fixed gap below every row of a RecyclerView, sized by a shared spacing dimension read
 * through the application context.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzresource.R

class BenefitHubListDivider : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The dimension is read in pixels and truncated by toInt, so 16.75 becomes 16.
        outRect.bottom = appContext.resources.getDimension(R.dimen.zenvitec_spacing_l).toInt()
    }

    private val appContext: Context
        get() = BuzzAdBenefitBase.getInstance().core.applicationContext
}
