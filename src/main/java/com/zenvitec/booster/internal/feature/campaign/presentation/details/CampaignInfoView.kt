/*
 * Shows a campaign's two titles and guide message, and can swap the guide message for a tap target
 * that opens a tooltip with that message. The ComponentView renderView checks the component type,
 * applies layout params and renders with the tooltip cover off. The public two-argument overload
 * lets callers turn the cover on. That overload stores the guide message in a field, and the click
 * listener installed at construction reads it later, so a tap shows the message from the latest
 * render.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignInfoBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.presentation.TooltipView
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class CampaignInfoView : ConstraintLayout, ComponentView {
    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignInfoBinding.inflate(layoutInflater, this, true)

    /**
     * Last rendered guide message, read when the cover is tapped; it stays null until the first
     * render.
     */
    private var guideMessage: String? = null
    /**
     * Built once per view and reused for each tap, with its tail on top and a horizontal bias of
     * 0.3.
     */
    private val tooltipView =
        TooltipView.Builder(context)
            .backgroundColorRes(R.color.bst_background_emphasis)
            .textColorRes(R.color.bst_text_filter_overlay)
            .tailPosition(TooltipView.TailPosition.TOP)
            .horizontalBias(0.3f)
            .build()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    /**
     * Runs after binding and tooltipView are initialized, because init blocks and property
     * initializers run in declaration order; the listener needs binding to exist.
     */
    init {
        setupListeners()
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?,
    ) {
        // Any other component type fails with a plain Exception before anything is rendered.
        if (component !is CampaignInfo) throw Exception("CampaignInfoView needs CampaignInfo")
        layoutParams = params
        renderView(component, false)
    }

    fun renderView(
        campaignInfo: CampaignInfo,
        showTooltip: Boolean,
    ) {
        binding.apply {
            firstTitleTextView.text = campaignInfo.firstTitle
            secondTitleTextView.text = campaignInfo.secondTitle
            guideMessageTextView.text = campaignInfo.guideMessage
        }
        guideMessage = campaignInfo.guideMessage

        // With the tooltip on, the inline guide text is hidden and the cover, showing a fixed
        // resource string, takes its place; the first title is set to bold.
        if (showTooltip) {
            binding.tooltipCoverTextView.text =
                resources.getString(R.string.bst_attendance_guide_message)
            binding.firstTitleTextView.typeface = Typeface.DEFAULT_BOLD

            binding.tooltipCoverLayout.visibility = View.VISIBLE
            binding.guideMessageTextView.visibility = View.GONE
        } else {
            binding.tooltipCoverLayout.visibility = View.GONE
            binding.guideMessageTextView.visibility = View.VISIBLE
        }
    }

    private fun setupListeners() {
        binding.tooltipCoverLayout.setOnClickListener { showGuideTooltip(this, it) }
    }

    private fun showGuideTooltip(
        view: View,
        tooltipOverlay: View,
    ) {
        // Copied to a local so the null-or-empty check smart-casts; a null or empty message makes
        // a tap do nothing.
        val guideMessage = guideMessage
        if (guideMessage.isNullOrEmpty()) {
            return
        }

        // The tooltip anchors to the cover layout, not to either view argument.
        tooltipView.show(binding.tooltipCoverLayout, guideMessage)
    }
}
