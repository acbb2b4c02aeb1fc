/*
 * Renders a RecyclerView list of Gifticon items and styles each card by its state and the brand
 * color theme. Callers pass the list together with a BrandColorTheme to submitList, which stores
 * the theme before ListAdapter diffs the list. DiffUtil matches rows by id and rebinds a row when
 * its item is no longer equal. Each view holder remembers its bound gifticon, so the click
 * listener set once at creation passes the current item to the callback.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstItemGifticonBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon

internal class GifticonListAdapter constructor(
    private val onClickIdleItem: (gifticon: Gifticon) -> Unit,
) : ListAdapter<Gifticon, GifticonListAdapter.GifticonViewHolder>(diffUtil) {

    companion object {
        /**
         * areItemsTheSame decides identity by id, and areContentsTheSame decides whether to rebind
         * by equals. For example, an item that keeps id 7 but changes from Idle to Used is treated
         * as the same row and gets rebound.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<Gifticon>() {
            override fun areContentsTheSame(
                oldItem: Gifticon,
                newItem: Gifticon,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: Gifticon,
                newItem: Gifticon,
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    /**
     * Starts from the default config theme so rows can be bound before any theme is supplied.
     * Every submitList call replaces it.
     */
    private var brandColorTheme: BrandColorTheme = BuzzBoosterConfig.default.brandColorTheme

    fun submitList(
        list: List<Gifticon>?,
        brandColorTheme: BrandColorTheme,
    ) {
        // The theme is stored before the list is handed on, so rows bound from this submission use
        // it. Rows that DiffUtil judges unchanged are not rebound, so they keep colors from an
        // earlier theme.
        this.brandColorTheme = brandColorTheme
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: GifticonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The view is inflated with attachToParent false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GifticonViewHolder(
        BstItemGifticonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    inner class GifticonViewHolder(
        private val binding: BstItemGifticonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setBackgroundResource(R.drawable.bst_shape_rect_border)

            // The listener is set once per holder and reads the gifticon field when the tap
            // happens. After recycling, it reports the most recently bound item. Before any bind
            // the field is null, so a tap does nothing. The callback runs for every state, not
            // just Idle.
            binding.root.setOnClickListener {
                gifticon?.let {
                    onClickIdleItem(it)
                }
            }
        }

        private var gifticon: Gifticon? = null

        private fun setFillColor(view: CardView, color: Int) {
            // The cast requires the given view's background to be a GradientDrawable; any other
            // drawable type throws ClassCastException.
            val drawable = view.background as GradientDrawable
            // mutate gives this view its own drawable state, so recoloring one card does not
            // change other views that share the same resource drawable.
            drawable.mutate()
            drawable.setColor(color)
        }

        private fun setStrokeColor(view: CardView, color: Int) {
            val drawable = view.background as GradientDrawable
            drawable.mutate()
            // The stroke width of 2 is in pixels.
            drawable.setStroke(2, color)
        }

        fun bind(gifticon: Gifticon) {
            // Stored for the click listener set in init.
            this.gifticon = gifticon

            with(binding) {
                titleTextView.text = gifticon.title

                // Theme colors are resolved from the current context on every bind, using the
                // theme that was stored at the last submitList.
                val colorMain = brandColorTheme.getPrimaryColor(binding.root.context)
                val colorMainBackground = brandColorTheme.getSecondaryVariantColor(binding.root.context)

                val colorGray1 = ContextCompat.getColor(root.context, R.color.bst_text_default)
                val colorGray2 = ContextCompat.getColor(root.context, R.color.bst_text_supportive)
                val colorGray5 = ContextCompat.getColor(root.context, R.color.bst_background_subtle)
                val colorGray4 = ContextCompat.getColor(root.context, R.color.bst_text_subtle)
                val couponGrayIconBackground =
                    ContextCompat.getColor(root.context, R.color.bst_background_subtle)
                val couponEnableBackground =
                    ContextCompat.getColor(root.context, R.color.bst_background_default)

                val resources = root.resources

                // Published and Idle use brand colors, and only Published gets a brand-colored
                // stroke, on a default background. Used, Expired and Canceled use gray text on a
                // subtle gray fill with a transparent stroke.
                when (gifticon.state) {
                    is Gifticon.State.Published -> {
                        tagTextView.setText(R.string.bst_gifticon_tag_published)

                        tagTextView.setTextColor(colorMain)
                        tagView.setCardBackgroundColor(colorMainBackground)

                        titleTextView.setTextColor(colorGray1)

                        // Published and Expired both format the date with the expired-date string.
                        // Idle uses the publishable-date string, while Used and Canceled show the
                        // date unformatted.
                        limitDateTextView.text = resources.getString(
                            R.string.bst_gifticon_expired_date,
                            gifticon.date,
                        )
                        limitDateTextView.setTextColor(colorGray2)

                        iconImageView.setImageResource(R.drawable.bst_ic_barcode)
                        ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(colorGray4))
                        dividerView.setBackgroundColor(couponGrayIconBackground)
                        // The stroke is colored only for Published; every other state sets it to
                        // transparent.
                        setStrokeColor(rootView, colorMain)
                        setFillColor(rootView, couponEnableBackground)

                        iconTextView.setText(R.string.bst_gifticon_show)
                        iconTextView.setTextColor(colorGray4)
                    }

                    is Gifticon.State.Idle -> {
                        tagTextView.setText(R.string.bst_gifticon_tag_idle)

                        tagTextView.setTextColor(colorMain)
                        tagView.setCardBackgroundColor(couponEnableBackground)

                        titleTextView.setTextColor(colorGray1)

                        limitDateTextView.setTextColor(colorGray2)
                        // For an Idle coupon the date is shown as the publishable-date message,
                        // not as an expiry.
                        limitDateTextView.text = resources.getString(
                            R.string.bst_gifticon_publishable_date,
                            gifticon.date,
                        )

                        iconImageView.setImageResource(R.drawable.bst_ic_arrow_down)
                        ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(colorMain))
                        dividerView.setBackgroundColor(couponEnableBackground)
                        setStrokeColor(rootView, Color.TRANSPARENT)
                        // An Idle card is filled with the theme's secondary-variant color, the
                        // same color the Published tag uses.
                        setFillColor(rootView, colorMainBackground)

                        iconTextView.setText(R.string.bst_gifticon_publish)
                        iconTextView.setTextColor(colorMain)
                    }

                    is Gifticon.State.Used -> {
                        tagTextView.setText(R.string.bst_gifticon_tag_used)

                        tagTextView.setTextColor(colorGray2)
                        tagView.setCardBackgroundColor(Color.WHITE)

                        titleTextView.setTextColor(colorGray2)

                        limitDateTextView.setTextColor(colorGray2)
                        // The date string is shown as stored in the entity, with no format
                        // resource.
                        limitDateTextView.text = gifticon.date

                        iconImageView.setImageResource(R.drawable.bst_ic_check)
                        ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(colorGray2))
                        dividerView.setBackgroundColor(couponEnableBackground)
                        setStrokeColor(rootView, Color.TRANSPARENT)
                        // Used, Expired and Canceled share this gray fill and the
                        // default-background divider.
                        setFillColor(rootView, colorGray5)

                        iconTextView.setText(R.string.bst_gifticon_used)
                        iconTextView.setTextColor(colorGray2)
                    }

                    is Gifticon.State.Expired -> {
                        tagTextView.setText(R.string.bst_gifticon_tag_expired)

                        tagTextView.setTextColor(colorGray2)
                        tagView.setCardBackgroundColor(Color.WHITE)

                        titleTextView.setTextColor(colorGray2)

                        limitDateTextView.setTextColor(colorGray2)
                        // The same format resource as Published, but with gray colors and no
                        // stroke.
                        limitDateTextView.text = resources.getString(
                            R.string.bst_gifticon_expired_date,
                            gifticon.date,
                        )

                        iconImageView.setImageResource(R.drawable.bst_ic_barcode)
                        ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(colorGray2))
                        dividerView.setBackgroundColor(couponEnableBackground)
                        setStrokeColor(rootView, Color.TRANSPARENT)
                        setFillColor(rootView, colorGray5)

                        iconTextView.setText(R.string.bst_gifticon_expired)
                        iconTextView.setTextColor(colorGray2)
                    }

                    is Gifticon.State.Canceled -> {
                        tagTextView.setText(R.string.bst_gifticon_tag_canceled)

                        tagTextView.setTextColor(colorGray2)
                        tagView.setCardBackgroundColor(Color.WHITE)

                        titleTextView.setTextColor(colorGray2)

                        limitDateTextView.setTextColor(colorGray2)
                        // Like Used, a canceled coupon shows its date without a format string.
                        limitDateTextView.text = gifticon.date

                        iconImageView.setImageResource(R.drawable.bst_ic_barcode)
                        // The barcode icon is dimmed to 30% opacity in this branch.
                        iconImageView.alpha = 0.3f
                        ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(colorGray2))
                        dividerView.setBackgroundColor(couponEnableBackground)
                        setStrokeColor(rootView, Color.TRANSPARENT)
                        setFillColor(rootView, colorGray5)

                        iconTextView.setText(R.string.bst_gifticon_canceled)
                        iconTextView.setTextColor(colorGray2)
                    }
                }
            }
        }
    }
}
