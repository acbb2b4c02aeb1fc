/*
 * Shows a campaign entry row, with a label chip, a title and an icon, from a
 * PageEntryViewComponent, and opens the campaign's target on tap. The layout binding is inflated
 * and attached in the constructor. activityNavigator and imageLoader are injected on each
 * renderView call, which has to happen before any tap. The click handler gives the navigator a key
 * lookup rather than fixed values, so the destination, campaign id or deep link is read from the
 * component only when the navigator asks for it.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstPageEntryViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class PageEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    lateinit var activityNavigator: ActivityNavigator
    lateinit var imageLoader: ImageLoader

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * ConstraintLayout at construction time.
     */
    private val binding: BstPageEntryViewBinding = BstPageEntryViewBinding.inflate(inflater, this, true)

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is PageEntryViewComponent) throw Exception("PageEntryView needs PageEntryViewComponent")
        layoutParams = params
        // Must come before loadImage and before any click, because both lateinit fields are read
        // after this point.
        BuzzBooster.buzzBoosterComponent.inject(this)

        binding.campaignLabelTextView.text = component.label
        // An empty label hides the chip; a label shows it again when the view is reused.
        if (component.label.isEmpty()) {
            binding.campaignLabelTextView.visibility = GONE
        } else {
            binding.campaignLabelTextView.visibility = VISIBLE
        }

        binding.campaignNameTextView.text = component.title
        // The icon is loaded into the bound ImageView from the component's iconUrl on every
        // render.
        imageLoader.loadImage(binding.iconImageView, component.iconUrl)

        // setOnClickListener replaces any earlier listener, so a reused view navigates with the
        // component from the latest renderView call.
        binding.root.setOnClickListener {
            // The lambda maps "destination", "campaignId" and "deeplink" to the matching component
            // fields and returns null for any other key, including a null key.
            activityNavigator.navigate(
                context,
                { key: String? ->
                    when (key) {
                        "destination" -> component.destination
                        "campaignId" -> component.campaignId
                        "deeplink" -> component.deepLink
                        else -> null
                    }
                }
            )
        }
    }
}
