/*
 * Builds the stamp campaign page inside the inflated campaignDetailLayout. Each renderView call
 * clears the layout, walks the component's part list in order, and appends one child per part. It
 * then may append a participate button. Images go through the injected ImageLoader. That loader is
 * filled by the inject call at the start of renderView, so addImage and the stamp rows work only
 * after that call.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvitec.booster.databinding.BstStampCampaignViewBinding
import com.zenvitec.booster.databinding.BstStampItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

/**
 * Stamp campaign page: its parts in the server's order (stamps in columnCount columns), then a participate button
 * that posts the action.
 */
internal class StampCampaignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * This is lateinit, so reading it before renderView has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding = BstStampCampaignViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(component: StampCampaignComponent, actionListener: ComponentView.ActionListener, brandColorTheme: BrandColorTheme) {
        BuzzBooster.buzzBoosterComponent.inject(this)
        val layout = binding.campaignDetailLayout
        // Clearing first lets renderView run again without stacking a second copy of the page.
        layout.removeAllViews()
        component.components.forEach { part ->
            when (part) {
                // A missing campaignInfo, like a missing notice below, silently skips that part.
                Component.INFORMATION -> component.campaignInfo?.let { layout.addView(CampaignInfoView(context).apply { renderView(it, false) }) }
                // chunked splits the missions into rows of columnCount. For example, 7 missions
                // with a columnCount of 3 give rows of 3, 3 and 1. A columnCount of 0 or less
                // makes chunked throw IllegalArgumentException.
                Component.STAMP -> component.missions.chunked(component.columnCount).forEach { missions ->
                    val row = LinearLayout(context).apply { weightSum = component.columnCount.toFloat() }
                    layout.addView(row)
                    missions.forEach { mission ->
                        val item = BstStampItemBinding.inflate(LayoutInflater.from(context), row, true)
                        item.bottomTextView.text = mission.name
                        imageLoader.loadImage(item.centerIconImageView, mission.iconUrl)
                    }
                }
                Component.NOTICE -> component.notice?.let { layout.addView(CampaignNoticeView(context).apply { renderView(it) }) }
                Component.MAIN_IMAGE -> addImage(component.mainImageUrl)
                Component.SUB_IMAGE -> addImage(component.subImageUrl)
                Component.UNKNOWN -> Unit
            }
        }
        val url = component.participateUrl
        // The button shows when participated is false or null and the URL is non-empty. A missing
        // button text becomes an empty label.
        if (component.participated != true && !url.isNullOrEmpty()) {
            layout.addView(CampaignActionView(context).apply {
                val action = CampaignAction(component.participateButtonText ?: "", true, url, "")
                renderView(action, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), brandColorTheme, actionListener)
            })
        }
    }

    /**
     * The ImageView is appended before loading, so it keeps its place in the part order; a null
     * url is passed on to the ImageLoader unchanged.
     */
    private fun addImage(url: String?) {
        imageLoader.loadImageIntoAmbiguousSizeImage(ImageView(context).also { binding.campaignDetailLayout.addView(it) }, url)
    }
}
