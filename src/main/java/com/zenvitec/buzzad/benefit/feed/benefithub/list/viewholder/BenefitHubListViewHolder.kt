/*
 * Base for every benefit hub list row: bind fills the row from one FeedListItem at a position, and
 * unbind releases what bind set up.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

abstract class BenefitHubListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        item: FeedListItem,
        position: Int,
    )

    abstract fun unbind()
}
