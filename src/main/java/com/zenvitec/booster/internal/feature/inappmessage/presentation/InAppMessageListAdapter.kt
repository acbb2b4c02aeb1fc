/*
 * Displays each in-app message's image through a loader supplied by the caller, and reports taps
 * on an item to a click listener held through a weak reference. Each view holder stores the
 * campaign id, deep link and destination of its current message. A click handler set once per
 * holder reads those fields, so a recycled holder reports the message it is bound to now. DiffUtil
 * treats two messages as the same item when their campaignId is equal and compares their contents
 * with equals.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstInAppMessageItemBinding
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import java.lang.ref.WeakReference

internal class InAppMessageListAdapter(
    private val onBind: (ImageView, String) -> Unit,
) : ListAdapter<InAppMessage, InAppMessageListAdapter.InAppMessageViewHolder>(diffCallback) {
    /**
     * Starts empty. Taps before setInAppMessageClickListener is called, or after the listener has
     * been collected, are dropped.
     */
    private var listenerRef = WeakReference<InAppMessageClickListener>(null)

    override fun onBindViewHolder(
        holder: InAppMessageViewHolder,
        position: Int,
    ) {
        val message = getItem(position)
        holder.bind(message)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InAppMessageViewHolder {
        val binding =
            BstInAppMessageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return InAppMessageViewHolder(binding)
    }

    fun setInAppMessageClickListener(inAppMessageClickListener: InAppMessageClickListener) {
        this.listenerRef = WeakReference(inAppMessageClickListener)
    }

    inner class InAppMessageViewHolder(private val binding: BstInAppMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These three fields are overwritten on every bind.
         */
        private var campaignId: String? = null
        private var deepLink: String? = null
        private var destination: String? = null

        init {
            binding.root.setOnClickListener {
                // Null fields are sent as empty strings, so the listener always receives non-null
                // values.
                listenerRef.get()?.onClick(
                    campaignId = campaignId ?: "",
                    deepLink = deepLink ?: "",
                    destination = destination ?: "",
                )
            }
        }

        fun bind(inAppMessage: InAppMessage) {
            this.campaignId = inAppMessage.campaignId
            this.deepLink = inAppMessage.deepLink
            this.destination = inAppMessage.destination
            // Runs on every bind, including when a holder is recycled, so the loader receives an
            // ImageView that may still show the previous message's image.
            onBind(binding.imageView, inAppMessage.imageUrl)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<InAppMessage>() {
                override fun areItemsTheSame(
                    oldItem: InAppMessage,
                    newItem: InAppMessage,
                ): Boolean {
                    // Two messages with the same campaignId count as the same item, even if their
                    // other fields differ.
                    return oldItem.campaignId == newItem.campaignId
                }

                override fun areContentsTheSame(
                    oldItem: InAppMessage,
                    newItem: InAppMessage,
                ): Boolean {
                    // equals decides whether an item the diff treats as unchanged still needs a
                    // rebind.
                    return oldItem == newItem
                }
            }
    }
}
