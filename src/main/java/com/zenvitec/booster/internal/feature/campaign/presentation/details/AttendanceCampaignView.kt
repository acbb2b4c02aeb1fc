package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstAttendanceCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

class AttendanceCampaignView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val binding: BstAttendanceCampaignViewBinding
    private val rewardDialog = CampaignRewardMessageDialog(context)

    private fun renderCalendar(calendar: Calendar?, primaryColor: Int, secondaryColor: Int) {
        // A null calendar leaves the view at its layout visibility; it is only ever made visible
        // here, never hidden again.
        calendar?.let {
            binding.calendarView.renderView(calendar, primaryColor, secondaryColor)
            binding.calendarView.visibility = VISIBLE
        }
    }

    private fun renderAction(action: CampaignAction?, color: Int, onClick: () -> Unit) {
        // With no action the action view is left untouched, so a previous render's button stays as
        // it was.
        action?.let {
            binding.campaignActionView.renderView(
                action,
                color,
                UserEventType.ATTENDANCE_BUTTON_CLICK,
                onClick
            )
        }
    }

    private fun renderNotice(notice: Notice?) {
        notice?.let {
            binding.noticeView.renderView(notice)
            binding.noticeView.visibility = VISIBLE
        }
    }

    private fun renderCenterImage(imageUrl: String?) {
        val margin =
            resources.getDimension(R.dimen.bst_attendance_campaign_view_margin).toInt()

        // An empty URL is treated like null and falls back to the bundled attendance drawable.
        if (imageUrl != null && imageUrl != "") {
            // A remote image spans the full width with wrapped height so its own aspect ratio
            // decides the size.
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = margin
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            binding.centerImageView.layoutParams = layoutParams
            imageLoader.loadImageIntoAmbiguousSizeImage(
                binding.centerImageView, imageUrl
            )
        } else {
            // The bundled drawable gets a fixed square size from the dimension resource.
            val defaultImageSize =
                resources.getDimension(R.dimen.bst_attendance_campaign_default_image_size)
                    .toInt()
            val layoutParams =
                LinearLayout.LayoutParams(
                    defaultImageSize,
                    defaultImageSize
                ).apply {
                    topMargin = margin
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            binding.centerImageView.layoutParams = layoutParams
            imageLoader.loadImageIntoAmbiguousSizeImage(
                binding.centerImageView, R.drawable.bst_ic_attendance
            )
        }
    }

    fun renderView(
        component: AttendanceCampaignComponent,
        colorTheme: BrandColorTheme,
        action: () -> Unit
    ) {
        // Injection runs on each render, so imageLoader is only usable after renderView has been
        // called; the private render helpers rely on it.
        val buzzBoosterComponent = BuzzBooster.buzzBoosterComponent
        buzzBoosterComponent.inject(this)

        val primaryColor = colorTheme.getPrimaryColor(context)
        val secondaryColor = colorTheme.getSecondaryColor(context)

        // The order of these calls matches no dependency between sections, except that the reward
        // dialog opens last, after the content is rendered.
        renderCampaignInfo(component.campaignInfo)
        renderCenterImage(component.imageUrl)
        renderAction(component.action, primaryColor, action)
        renderNotice(component.notice)
        renderCalendar(component.calendar, primaryColor, secondaryColor)
        showRewardMessage(component.rewardMessage, primaryColor)
    }

    private fun renderCampaignInfo(campaignInfo: CampaignInfo) {
        binding.campaignInfoView.renderView(campaignInfo, true)
    }

    /**
     * The dialog opens on every render that carries a reward message, so rendering the same
     * component twice shows it twice.
     */
    private fun showRewardMessage(rewardMessage: CampaignRewardMessage?, colorTheme: Int) {
        rewardMessage?.let {
            rewardDialog.showWithContent(rewardMessage, colorTheme)
        }
    }

    init {
        // The binding attaches to this view immediately; the private binding field is assigned
        // here because it is declared without an initializer.
        binding = BstAttendanceCampaignViewBinding.inflate(layoutInflater, this, true)
    }
}
