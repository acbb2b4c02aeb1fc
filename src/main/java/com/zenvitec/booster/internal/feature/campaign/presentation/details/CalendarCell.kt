/*
 * Draws one cell of a calendar grid: a day number or text, an optional caption and icon, and a
 * bordered background whose fill or stroke can be recolored. Text colors are read from resources
 * once, at construction. Callers size the cell with setSize, fill it with bindCalendarDate,
 * bindText or bindCalendarHeader, and can then apply highlightBackground or highlightStroke. The
 * highlight methods overwrite the day text color, so they must come after the bind calls.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstItemCalendarCellBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

class CalendarCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    @Inject
    internal lateinit var imageLoader: ImageLoader
    private val binding: BstItemCalendarCellBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BstItemCalendarCellBinding.inflate(inflater, this, true)
    }

    /**
     * These are resolved once here and reused by every bind and highlight call.
     */
    private val highlightTextColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
    private val disabledTextColor = ContextCompat.getColor(context, R.color.bst_text_disabled)
    private val defaultTextColor = ContextCompat.getColor(context, R.color.bst_text_default)
    private val supportiveTextColor = ContextCompat.getColor(context, R.color.bst_text_supportive)

    /**
     * This runs after the first init block and the color properties, following declaration order,
     * so binding already exists. The background set here must be a GradientDrawable, because both
     * highlight methods cast to that type.
     */
    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
        binding.cellLayout.setBackgroundResource(R.drawable.bst_shape_rect_border)
    }

    fun addBottomText(bottomText: String, textColor: Int) {
        binding.bottomTextView.text = bottomText
        binding.bottomTextView.setTextColor(textColor)
    }

    /**
     * The icon takes the place of the day text rather than sitting beside it. A null or empty URL
     * shows the bundled point icon.
     */
    fun addIcon(iconImageUrl: String?) {
        binding.highlightIconImageView.visibility = VISIBLE
        binding.dayTextView.visibility = GONE

        if (iconImageUrl.isNullOrEmpty()) {
            binding.highlightIconImageView.setImageResource(R.drawable.bst_ic_point)
        } else {
            imageLoader.loadImage(binding.highlightIconImageView, iconImageUrl)
        }
    }

    fun bindCalendarDate(
        calendarDate: CalendarDate,
        fromDate: CalendarDate,
        toDate: CalendarDate?
    ) {
        val dayText = calendarDate.day.toString()
        binding.dayTextView.text = dayText

        // A date is greyed out when it falls before fromDate or after toDate. A null toDate means
        // there is no upper bound.
        if (calendarDate.isDisabledDate(fromDate, toDate)) {
            binding.dayTextView.setTextColor(disabledTextColor)
        } else {
            binding.dayTextView.setTextColor(defaultTextColor)
        }
    }

    private fun CalendarDate.isDisabledDate(
        fromDate: CalendarDate,
        toDate: CalendarDate?
    ): Boolean {
        return (toDate != null && this.isAfterOf(toDate)) || (this.isBeforeOf(fromDate))
    }

    /**
     * Shows arbitrary text, always in the disabled color.
     */
    fun bindText(text: String) {
        binding.dayTextView.text = text
        binding.dayTextView.setTextColor(disabledTextColor)
    }

    fun bindCalendarHeader() {
        binding.dayTextView.setTextColor(supportiveTextColor)
    }

    /**
     * mutate() stops the new fill from spreading to other cells that share the same resource
     * drawable. The day text switches to the overlay color so it stays readable on the fill.
     */
    fun highlightBackground(highlightBackgroundColor: Int) {
        (binding.cellLayout.background as GradientDrawable)
            .apply {
                mutate()
                setColor(highlightBackgroundColor)
            }
        binding.dayTextView.setTextColor(highlightTextColor)
    }

    fun highlightStroke(highlightStrokeColor: Int) {
        (binding.cellLayout.background as GradientDrawable)
            .apply {
                mutate()
                // The stroke width is 3 raw pixels, not scaled for screen density. The day text
                // takes the stroke color.
                setStroke(3, highlightStrokeColor)
            }

        binding.dayTextView.setTextColor(highlightStrokeColor)
    }

    /**
     * All inner sizes are derived from the cell's side length. For example, a size of 90 gives a
     * 60px icon, 36px day text and 22.5px bottom text.
     */
    fun setSize(size: Int) {
        val layoutParams = LinearLayout.LayoutParams(size, size)
        binding.cellLayout.layoutParams = layoutParams

        val iconSize = (size / 1.5).toInt()
        binding.highlightIconImageView.layoutParams =
            binding.highlightIconImageView.layoutParams.apply {
                height = iconSize
                width = iconSize
            }

        binding.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat() / 2.5F)
        binding.bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat() / 4F)
    }

    companion object
}
