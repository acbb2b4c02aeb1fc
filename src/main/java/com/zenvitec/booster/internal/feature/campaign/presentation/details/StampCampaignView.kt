package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.zenvitec.booster.databinding.BstStampCampaignViewBinding
import com.zenvitec.booster.databinding.BstStampItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

/**
 * Stamp campaign page: one stamp per mission, then a participate button that posts the action.
 */
internal class StampCampaignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding = BstStampCampaignViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(component: StampCampaignComponent, actionListener: ComponentView.ActionListener, brandColorTheme: BrandColorTheme) {
        BuzzBooster.buzzBoosterComponent.inject(this)
        val layout = binding.campaignDetailLayout
        layout.removeAllViews()
        component.missions.forEach { mission ->
            val item = BstStampItemBinding.inflate(LayoutInflater.from(context), layout, true)
            item.bottomTextView.text = mission.name
            imageLoader.loadImage(item.centerIconImageView, mission.iconUrl)
        }
        val url = component.participateUrl
        if (component.participated != true && !url.isNullOrEmpty()) {
            layout.addView(Button(context).apply {
                text = component.participateButtonText ?: ""
                setTextColor(brandColorTheme.getPrimaryColor(context))
                setOnClickListener { actionListener.onAction(ComponentView.Action.FetchUrl(url)) }
            })
        }
    }
}
