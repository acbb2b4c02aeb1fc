/*
 * Feeds a RecyclerView with image banners that loop endlessly when there is more than one. The
 * item count is reported as Int.MAX_VALUE, and every adapter position is mapped back into the list
 * with a modulo. Each holder loads its banner image into its root view. A click listener, set once
 * per holder, resolves the current position the same way and passes the banner's destination map
 * to the ActivityNavigator.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class ImageBannerAdapter(
    private val imageLoader: ImageLoader,
    private val activityNavigator: ActivityNavigator,
) : RecyclerView.Adapter<ImageBannerAdapter.ImageBannerViewHolder>() {

    var list: List<ImageBannerComponent.ImageBanner> = listOf()

    // More than one banner scrolls endlessly.
    override fun getItemCount(): Int {
        return if (list.size > 1) Int.MAX_VALUE else list.size
    }

    override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
        if (list.isEmpty()) {
            return
        }
        // With three banners, position 7 binds list[7 % 3] = list[1]; an empty list binds nothing.
        holder.bind(list[position % list.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
        return BstImageBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).run {
            ImageBannerViewHolder(this)
        }
    }

    inner class ImageBannerViewHolder(private val binding: BstImageBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once at creation, so the clicked banner is looked up from
            // adapterPosition at click time rather than captured in bind.
            binding.root.setOnClickListener { onHolderClick(this@ImageBannerAdapter, this, it) }
        }

        fun bind(item: ImageBannerComponent.ImageBanner) {
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.root, item.imageUrl)
        }

        private fun onHolderClick(
            adapter: ImageBannerAdapter,
            holder: ImageBannerViewHolder,
            view: View,
        ) {
            val position = holder.adapterPosition
            // NO_POSITION means the holder has no current adapter position, so the click is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return
            val item = adapter.list[position % adapter.list.size]
            activityNavigator.navigate(
                binding.root.context,
                { item.destinationMap[it] },
            )
        }
    }
}
