/*
 * Shows list entry points in a RecyclerView, one row each with label, name and icon. ListAdapter
 * diffs submitted lists using the companion callback, and each holder reports its entry's three
 * link fields to the bind listener when bound and to the click listener when tapped.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.booster.databinding.BstItemCampaignBinding
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

import java.lang.ref.WeakReference

class ListEntryPointAdapter(
        private val imageLoader: ImageLoader,
        onClickItem: OnClickItemListener,
        onBindItem: OnBindItemListener) : ListAdapter<ListEntryPoint, ListEntryPointAdapter.CampaignViewHolder>(diffUtil) {

    /**
     * Held weakly so the adapter does not keep the listeners alive; once one is collected, get()
     * returns null and its callbacks are silently skipped.
     */
    private val clickListenerRef = WeakReference<OnClickItemListener>(onClickItem)
    private val bindListenerRef = WeakReference<OnBindItemListener>(onBindItem)

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(
                BstItemCampaignBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
    }

    inner class CampaignViewHolder(private val binding: BstItemCampaignBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Overwritten on each bind, so the click handler reports the entry this recycled holder
         * shows now.
         */
        private var campaignId: String? = null
        private var deeplink: String? = null
        private var destination: String? = null

        init {
            // Registered once per holder rather than per bind, which is why the link fields are
            // kept as mutable state.
            binding.root.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // Null link fields are sent as empty strings, so a listener cannot tell a missing
            // value from an empty one.
            clickListenerRef.get()?.onClickItem(campaignId ?: "", deeplink ?: "", destination ?: "")
        }

        fun bind(listEntryPoint: ListEntryPoint) {
            campaignId = listEntryPoint.campaignId
            deeplink = listEntryPoint.deeplink
            destination = listEntryPoint.destination
            binding.campaignLabelTextView.text = listEntryPoint.label
            binding.campaignNameTextView.text = listEntryPoint.name
            imageLoader.loadImage(binding.iconImageView, listEntryPoint.iconUrl)
            // Fires on every bind, so the same entry is reported again whenever its row is
            // rebound, for example after scrolling back.
            bindListenerRef.get()?.onBindItem(campaignId ?: "", deeplink ?: "", destination ?: "")
        }

    }

    interface OnClickItemListener {
        fun onClickItem(campaignId: String, deeplink: String, destination: String)
    }

    interface OnBindItemListener {
        fun onBindItem(campaignId: String, deeplink: String, destination: String)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<ListEntryPoint>() {
            // Entries are the same item when all their link targets match
            override fun areItemsTheSame(oldItem: ListEntryPoint, newItem: ListEntryPoint): Boolean = with(oldItem) {
                (campaignId == newItem.campaignId) &&
                        (deeplink == newItem.deeplink) &&
                        (destination == newItem.destination)
            }

            // Relies on ListEntryPoint's equals; when this returns false for the same item, its
            // row is rebound.
            override fun areContentsTheSame(oldItem: ListEntryPoint, newItem: ListEntryPoint): Boolean {
                return oldItem == newItem
            }
        }
    }
}
