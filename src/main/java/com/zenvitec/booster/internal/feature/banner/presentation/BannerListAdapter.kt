/*
 * Shows banners as cards sized from the screen width and passes taps to a weakly held listener.
 * With more than one banner, it reports a very large item count and maps each position back into
 * the list with modulo, so scrolling keeps cycling through the same banners. onCreateViewHolder
 * records the parent's right margin, and bind adds it to the card's own margin before sizing the
 * card and its image. After a tap, the item ignores further taps for a short delay.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstBannerItemBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class BannerListAdapter(
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {

    /**
     * Right margin of the parent RecyclerView. onCreateViewHolder sets it and every bind reads it.
     * It is 0 when the parent's layout params carry no margins.
     */
    private var itemRightMargin: Int = 0

    /**
     * Held weakly so the adapter does not keep the listener alive. It starts empty, so taps before
     * setBannerClickListener reach no one.
     */
    private var clickListenerRef: WeakReference<BannerClickListener> = WeakReference(null)
    /**
     * A plain property: assigning a new list does not notify the RecyclerView by itself.
     */
    var list: List<Banner> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        itemRightMargin =
            if (parent.layoutParams is MarginLayoutParams) {
                (parent.layoutParams as MarginLayoutParams).rightMargin
            } else {
                0
            }
        return BannerViewHolder(
            BstBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        if (list.isEmpty()) {
            return
        }
        // Positions beyond the list wrap around. With 3 banners, position 7 shows banner 7 % 3 =
        // 1.
        val banner = list[position % list.size]
        holder.bind(banner)
    }

    override fun getItemCount(): Int {
        // Zero or one banner gives the exact count with no wrapping. Two or more give
        // Int.MAX_VALUE so the pager can keep scrolling.
        return if (list.size > 1) Int.MAX_VALUE else list.size
    }

    fun setBannerClickListener(bannerClickListener: BannerClickListener) {
        clickListenerRef = WeakReference(bannerClickListener)
    }

    inner class BannerViewHolder(private val binding: com.zenvitec.booster.databinding.BstBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { handleClick(this, this@BannerListAdapter, it) }
        }

        fun bind(item: Banner) {
            // list margin plus the card's own margin, used to size the card to the screen width
            val totalRightMargin = itemRightMargin +
                    (if (binding.bannerCardView.layoutParams is MarginLayoutParams) {
                        (binding.bannerCardView.layoutParams as MarginLayoutParams).rightMargin
                    } else {
                        0
                    })

            binding.bannerLabelText.text = item.subText
            binding.bannerTitleFirstText.text = item.titleFirstText
            binding.bannerTitleSecondText.text = item.titleSecondText
            try {
                binding.bannerCardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
            } catch (e: IllegalArgumentException) {
                // An unparseable color leaves the card's current background color in place.
            }

            // Card width is taken as the screen width minus the margins on both sides. For
            // example, a 1080 px screen with margins 16 + 8 = 24 gives 1080 − 48 = 1032. The card
            // height is then 492 and the square image is 394 px.
            val displayWidth = itemView.resources.displayMetrics.widthPixels - totalRightMargin * 2
            binding.bannerCardView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (displayWidth * 0.47761193f).toInt()
            }
            binding.imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (displayWidth * 0.38208956f).toInt()
                width = height
            }

            imageLoader.loadImageToFit(binding.imageView, item.imageUrl)
        }

        private fun handleClick(viewHolder: BannerViewHolder, adapter: BannerListAdapter, view: View) {
            // Skips taps on a holder that is not bound to a current adapter position.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
            // Turns the item off until restoreClickable runs CLICK_BLOCK_DURATION (500 ms) later,
            // so a quick second tap does not fire again.
            viewHolder.binding.root.isClickable = false
            val banner = adapter.list[viewHolder.adapterPosition % adapter.list.size]
            val listener = adapter.clickListenerRef.get()
            listener?.onClick(banner.campaignId, banner.deeplink, banner.destination)
            viewHolder.binding.root.postDelayed({ restoreClickable(viewHolder) }, CLICK_BLOCK_DURATION)
        }

        private fun restoreClickable(viewHolder: BannerViewHolder) {
            viewHolder.binding.root.isClickable = true
        }
    }

    internal interface BannerClickListener {
        fun onClick(campaignId: String, deeplink: String, destination: String)
    }

    companion object {
        private const val CLICK_BLOCK_DURATION = 500L
    }
}
