/*
 * Renders a notice as a vertical list of small text lines, one TextView per notice item, inside
 * the bound body layout. The ComponentView entry point checks the component type and applies
 * layout params, then delegates to the public overload. CampaignResultView also calls that
 * overload directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignNoticeBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class CampaignNoticeView : ConstraintLayout, ComponentView {
    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignNoticeBinding.inflate(layoutInflater, this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?,
    ) {
        // Components that are not a Notice raise a plain Exception.
        if (component !is Notice) throw Exception("CampaignNoticeView needs Notice")
        layoutParams = params
        renderView(component)
    }

    fun renderView(notice: Notice) {
        // Clears earlier lines so that rendering again replaces the list instead of appending to
        // it.
        binding.noticeBodyLayout.removeAllViews()

        // Resolved once and shared by every line.
        val textColor = ContextCompat.getColor(context, R.color.bst_text_supportive)
        notice.item.forEach { item ->
            val textView =
                TextView(context).also {
                    it.setTextColor(textColor)
                    // The size is given in sp, so it follows the user's font scale.
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }.also {
                    // An empty item still gets a TextView and a bottom margin but no text, leaving
                    // a blank gap. Other items are prefixed with a bullet and a space, so "Ends
                    // soon" becomes "• Ends soon".
                    if (item != "") {
                        val bullet = BulletSpan()
                        val spannable = SpannableString(item).also { s -> s.setSpan(bullet, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                        it.text = "\u2022 $item"
                    }
                }
            binding.noticeBodyLayout.addView(
                textView,
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    // Gap below each line, with 3 converted to pixels by toPxInt for this context.
                    it.bottomMargin = 3.toPxInt(context)
                },
            )
        }
    }

    companion object
}
