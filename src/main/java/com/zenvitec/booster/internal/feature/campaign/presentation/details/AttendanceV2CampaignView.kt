/*
 * Renders an attendance campaign screen from one component model. renderView injects the image
 * loader, resolves the primary and secondary colors from the brand theme, and then passes each
 * part of the model to a render step that fills one child of the inflated layout. The sharing
 * button and secret reward are hidden when absent, while an absent image banner, bottom sheet or
 * ribbon list leaves earlier content as it was. The bottom sheet is not laid out here but opened
 * as a dialog during rendering. The image loader is injected only inside renderView, so rendering
 * must start there.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstAttendanceCampaignV2ViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponentV2
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerView
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.android.shareContent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.ViewUtil
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

class AttendanceV2CampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Injected at the start of renderView. renderCenterImage reads it, so no render step may run
     * before renderView.
     */
    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val binding: BstAttendanceCampaignV2ViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children become direct content of this
        // ConstraintLayout and need no separate addView.
        binding = BstAttendanceCampaignV2ViewBinding.inflate(inflater, this, true)
    }

    /**
     * Every step except renderBottomSheet writes to its own child view, so the order of the steps
     * does not affect the layout. Each call with a non-null bottom sheet opens another dialog, so
     * calling this again can stack dialogs.
     */
    internal fun renderView(
        component: AttendanceCampaignComponentV2,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme
    ) {
        // Injection runs on every call, which sets imageLoader before renderCenterImage needs it.
        BuzzBooster.buzzBoosterComponent.inject(this)
        val primaryColor = brandColorTheme.getPrimaryColor(context)
        val secondPrimaryColor = brandColorTheme.getSecondaryColor(context)

        renderCenterImage(component.imageUrl)
        renderCampaignAction(component.action, primaryColor, actionListener)
        renderNotice(component.notice)
        renderCalendar(component.calendar, primaryColor, secondPrimaryColor)
        renderSecretReward(component.secretReward, actionListener, brandColorTheme)
        renderBottomSheet(component.bottomSheet, brandColorTheme)
        renderImageBanner(component.imageBanner, brandColorTheme)
        renderSharingButton(component.sharingButton, primaryColor)
        renderRibbonBanners(component.ribbonBanners, primaryColor)
    }

    /**
     * Styles the share button in one of two ways, chosen by isColorFilled. In both cases the share
     * icon sits at the end of the text.
     */
    private fun renderSharingButton(
        sharingButton: SharingButtonComponent?,
        primaryColor: Int
    ) {
        // Hiding the button here removes a button left over from an earlier render that had one.
        if (sharingButton == null) {
            binding.shareButton.visibility = GONE
            return
        }

        binding.shareButton.visibility = VISIBLE
        binding.shareButton.text = sharingButton.buttonText
        // A click first records the share event and then offers shareMessage as plain text to the
        // system share flow.
        binding.shareButton.setOnClickListener {
            UserEventTracker.track(userEventType = UserEventType.ATTENDANCE_SHARE_BUTTON_CLICK)
            shareContent(context, type = "text/plain", content = sharingButton.shareMessage)
        }

        // Filled style: the background is tinted with the primary color, the text uses the overlay
        // color, and the icon keeps its own colors.
        if (sharingButton.isColorFilled) {
            with(ViewUtil) {
                binding.shareButton.changeBackgroundTint(primaryColor)
            }
            binding.shareButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))

            // mutate() keeps bounds and tint changes away from other users of the same drawable
            // resource. setBounds is required because setCompoundDrawables draws with the bounds
            // it is given and does not use the intrinsic size.
            val shareIcon =
                ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }

            binding.shareButton.setCompoundDrawables(null, null, shareIcon, null)
        } else {
            // Outline style: transparent fill, a 1dp stroke and 8dp corners, with the text and
            // icon both tinted in the primary color.
            binding.shareButton.setTextColor(primaryColor)
            binding.shareButton.background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke(1.toPxInt(context), primaryColor)
                cornerRadius = 8.toPxFloat(context)
            }
            val shareIcon =
                ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.apply {
                    setTint(primaryColor)
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }

            binding.shareButton.setCompoundDrawables(null, null, shareIcon, null)
        }
    }

    private fun renderImageBanner(
        imageBanner: ImageBannerComponent?,
        brandColorTheme: BrandColorTheme
    ) {
        // When the banner is null, the imageBanners view keeps its current content and visibility.
        imageBanner ?: return
        binding.imageBanners.renderView(imageBanner, params = null, brandColorTheme)
    }

    private fun renderBottomSheet(bottomSheet: BottomSheetComponent?, brandColorTheme: BrandColorTheme) {
        bottomSheet ?: return

        // This is a side effect of rendering: a new dialog is created and shown rather than a view
        // being updated.
        BottomSheetDialog(context).show(bottomSheetComponent = bottomSheet, brandColorTheme)
    }

    private fun renderCalendar(
        calendar: Calendar,
        primaryColor: Int,
        secondPrimaryColor: Int
    ) {
        // The calendar is required by the model, so it is always rendered and made visible.
        binding.calendarView.renderView(calendar, primaryColor, secondPrimaryColor)
        binding.calendarView.visibility = VISIBLE
    }

    private fun renderCampaignAction(
        action: CampaignAction,
        primaryColor: Int,
        actionListener: ComponentView.ActionListener
    ) {
        // ATTENDANCE_BUTTON_CLICK is passed through to the action view. A click reports a FetchUrl
        // action carrying the action's URL to the listener.
        binding.campaignActionView.renderView(
            action,
            primaryColor,
            UserEventType.ATTENDANCE_BUTTON_CLICK
        ) {
            actionListener.onAction(ComponentView.Action.FetchUrl(action.actionUrl))
        }
    }

    private fun renderNotice(notice: Notice) {
        binding.noticeView.renderView(notice)
        binding.noticeView.visibility = VISIBLE
    }

    private fun renderSecretReward(
        secretReward: SecretRewardComponent?,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme
    ) {
        // The view is hidden when the reward is absent, so a reward from an earlier render does
        // not remain on screen.
        if (secretReward == null) {
            binding.secretReward.visibility = GONE
            return
        }
        binding.secretReward.visibility = VISIBLE
        binding.secretReward.renderView(secretReward, params = null, brandColorTheme, actionListener)
    }

    private fun renderCenterImage(imageUrl: String?) {
        // A null or empty URL falls back to the bundled attendance icon instead of calling the
        // loader.
        if (imageUrl.isNullOrEmpty()) {
            binding.centerImageView.setImageResource(R.drawable.bst_ic_attendance)
        } else {
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.centerImageView, imageUrl)
        }
    }

    private fun renderRibbonBanners(ribbonBanners: List<RibbonBannerComponent>?, primaryColor: Int) {
        // The method returns before clearing, so when the new list is null or empty the banners
        // from an earlier render stay. Otherwise both containers are cleared and rebuilt.
        if (ribbonBanners.isNullOrEmpty()) return

        binding.topRibbonBannerLayout.removeAllViews()
        binding.bottomRibbonBannerLayout.removeAllViews()
        ribbonBanners.forEach {
            val ribbonBannerView = RibbonBannerView(context)
            // The index is the number of banners already in the target container, so it counts
            // separately for each position. For example, the sequence TOP, BOTTOM, TOP yields 0,
            // 0, 1. UNKNOWN always gets 0.
            val viewIndex =
                when (it.position) {
                    RibbonBannerComponent.Position.TOP -> binding.topRibbonBannerLayout.childCount
                    RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE -> binding.bottomRibbonBannerLayout.childCount
                    RibbonBannerComponent.Position.UNKNOWN -> 0
                }
            ribbonBannerView.renderView(it, primaryColor, viewIndex)
            when (it.position) {
                RibbonBannerComponent.Position.TOP -> {
                    binding.topRibbonBannerLayout.addView(ribbonBannerView)
                }
                RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE -> {
                    binding.bottomRibbonBannerLayout.addView(ribbonBannerView)
                }
                // Banners with an unknown position are rendered but not attached
                RibbonBannerComponent.Position.UNKNOWN -> {}
            }
        }
    }
}
