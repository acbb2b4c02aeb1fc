/*
 * Renders a campaign's call-to-action button and status line, either from a generic
 * CampaignComponent through the ComponentView interface or directly with a caller-chosen colour,
 * event type and callback. The interface entry checks the component type, applies the layout
 * params and delegates with the brand primary colour and a callback that asks the listener to
 * fetch the action URL. The direct renderView styles the button as enabled or disabled and wires a
 * click handler that fires once per render.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignActionBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

class CampaignActionView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
        private val layoutInflater by lazy { context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
        private val binding = BstCampaignActionBinding.inflate(layoutInflater, this, true)

        override fun renderView(
            component: CampaignComponent,
            params: ViewGroup.LayoutParams?,
            brandColorTheme: BrandColorTheme,
            listener: ComponentView.ActionListener?,
        ) {
            // Any other component type fails fast with an Exception instead of rendering.
            if (component !is CampaignAction) throw Exception("CampaignActionView needs CampaignAction")
            layoutParams = params
            // Clicks report CAMPAIGN_PARTICIPATE_BUTTON_CLICK and forward FetchUrl with the
            // action's URL; with a null listener only the event is tracked.
            renderView(
                campaignAction = component,
                tintColor = brandColorTheme.getPrimaryColor(context),
                clickUserEventType = UserEventType.CAMPAIGN_PARTICIPATE_BUTTON_CLICK,
                action = {
                    listener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl))
                },
            )
        }

        fun renderView(
            campaignAction: CampaignAction,
            @ColorInt tintColor: Int,
            clickUserEventType: UserEventType,
            action: () -> Unit,
        ) {
            // Clear previous listeners before binding new ones
            binding.actionButton.setOnClickListener(null)

            if (campaignAction.enable) {
                val enabledTextColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
                binding.actionButton.setTextColor(enabledTextColor)
                with(ViewUtil) { binding.actionButton.changeBackgroundTint(tintColor) }
                binding.actionButton.setOnClickListener {
                    // The button makes itself unclickable before running the action, so rapid
                    // repeated taps fire action and tracking once; it becomes clickable again only
                    // when renderView runs with enable true.
                    binding.actionButton.setClickable(false)
                    action()
                    UserEventTracker.track(clickUserEventType)
                }
            } else {
                val disableBackgroundColor = ContextCompat.getColor(context, R.color.bst_background_moderate)
                val disableTextColor = ContextCompat.getColor(context, R.color.bst_text_supportive)
                with(ViewUtil) { binding.actionButton.changeBackgroundTint(disableBackgroundColor) }
                binding.actionButton.setTextColor(disableTextColor)
            }
            // Set after the listener because setOnClickListener marks the view clickable; this
            // leaves a disabled action unclickable.
            binding.actionButton.setClickable(campaignAction.enable)
            binding.actionButton.setText(campaignAction.text)
            // Label and status are set in both branches, so a disabled action still shows its text
            // and message.
            binding.actionStatusTextView.setText(campaignAction.statusMessage)
        }
    }
