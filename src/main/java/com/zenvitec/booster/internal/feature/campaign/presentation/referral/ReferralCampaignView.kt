package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstReferralCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.ui.ViewUtil

class ReferralCampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val binding = BstReferralCampaignViewBinding.inflate(inflater, this, true)
    private val rewardMessageDialog = CampaignRewardMessageDialog(context)
    private val visibilityTracker = ViewIsVisibleOnlyOnceOnScrollViewTracker(
        binding.navigateLayout,
        binding.scrollView
    ) { UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_SHOW) }

    fun renderView(component: ReferralCampaignComponent, colorTheme: BrandColorTheme) {
        // Injection runs on every render, before any rendering step.
        BuzzBooster.userComponent?.inject(this)

        renderCampaignInfo(component.campaignInfo)
        bindReferralContent(component.campaignReferral, colorTheme)
        renderReferralStatus(component.campaignReferral, colorTheme)
        renderNotice(component.notice)
        showRewardMessage(component.rewardMessage, colorTheme)
        // Visibility is checked last, after the navigate layout's visibility has been set, so a
        // hidden layout is judged in its final state.
        visibilityTracker.trackVisibility()
    }

    private fun renderCampaignInfo(campaignInfo: CampaignInfo) {
        binding.campaignInfoView.renderView(campaignInfo, false)
    }

    private fun renderReferralStatus(referral: CampaignReferral, colorTheme: BrandColorTheme) {
        // Null when there is no cap, leaving the box with only the current count.
        val maxRegistrationsText =
            if (referral.maxRegistered != null) {
                context.getString(
                    R.string.bst_referral_current_situation_registered_unit,
                    referral.maxRegistered.toInt()
                )
            } else {
                null
            }
        val boxedInformationListComponent = BoxedInformationListComponent(
            title = context.getString(R.string.bst_referral_current_situation),
            boxedInformationList = listOf(
                BoxedInformationComponent(
                    context.getString(R.string.bst_referral_current_situation_registered),
                    null,
                    context.getString(
                        R.string.bst_referral_current_situation_registered_unit,
                        referral.effectiveRegistrations
                    ),
                    maxRegistrationsText
                )
            )
        )

        binding.referralBoxedInformationView.renderView(
            component = boxedInformationListComponent,
            requestedLayoutParams = binding.referralBoxedInformationView.layoutParams,
            brandColorTheme = colorTheme
        )
    }

    /**
     * The dialog appears only when a reward message is present and is shown again on every render
     * that carries one.
     */
    private fun showRewardMessage(rewardMessage: CampaignRewardMessage?, theme: BrandColorTheme) {
        if (rewardMessage != null) {
            rewardMessageDialog.showWithContent(
                rewardMessage,
                theme.getPrimaryColor(context)
            )
        }
    }

    private fun renderNotice(notice: Notice?) {
        if (notice != null) {
            binding.noticeView.renderView(notice)
            binding.noticeView.visibility = VISIBLE
        } else {
            binding.noticeView.visibility = GONE
        }
    }

    /**
     * Opens the referral screen first, then records the click event.
     */
    private fun navigateToReferralActivity(view: View) {
        ReferralActivity.startActivity(context)
        UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_CLICK)
    }

    private fun bindReferralContent(referral: CampaignReferral, colorTheme: BrandColorTheme) {
        val themePrimaryColor = colorTheme.getPrimaryColor(context)
        binding.codeTextView.text = referral.code
        binding.descriptionTextView.text = referral.codeDescription

        // A campaign with no maxRegistered never reaches the done state; when the effective count
        // meets or exceeds the cap, sharing is shown as finished.
        if (referral.maxRegistered != null &&
            referral.effectiveRegistrations >= referral.maxRegistered.toInt()
        ) {

            binding.shareButton.text = context.getString(R.string.bst_referral_share_done_text)
            binding.shareButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bst_text_supportive
                )
            )
            ViewUtil.changeBackgroundTint(
                binding.shareButton,
                ContextCompat.getColor(context, R.color.bst_background_moderate),
            )

            // Only clickability is turned off here; a click listener set by an earlier render on
            // the same view is not removed.
            binding.shareButton.isClickable = false

            // mutate() keeps the tint from changing the drawable's shared state, which other views
            // loading the same resource would otherwise see.
            val icon = ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.apply {
                setTint(ContextCompat.getColor(context, R.color.bst_text_supportive))
                // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds
                // variant, so bounds are set to the intrinsic size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            binding.shareButton.setCompoundDrawables(null, null, icon, null)

            binding.copyMessageDescriptionTextView.visibility = GONE
        } else {
            binding.shareButton.text = context.getString(R.string.bst_referral_share_text)
            binding.shareButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bst_text_overlay
                )
            )
            ViewUtil.changeBackgroundTint(
                binding.shareButton,
                colorTheme.getSecondaryColor(context),
            )
            binding.shareButton.setOnClickListener { view ->
                onShareButtonClick(referral, view)
            }

            // A fresh mutated copy without tint is used so the tint applied in the done state does
            // not carry over.
            val icon = ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            binding.shareButton.setCompoundDrawables(null, null, icon, null)

            binding.copyMessageDescriptionTextView.visibility = VISIBLE
        }
        // The guide text is set in both branches, even while the view is hidden in the done state.
        binding.copyMessageDescriptionTextView.text =
            referral.copyButtonGuideText

        val guideTextColor = ContextCompat.getColor(context, R.color.bst_text_default)
        val navigateBackgroundColor = colorTheme.getSecondaryVariantColor(context)

        binding.navigateText.setTextColor(themePrimaryColor)
        binding.navigateGuideMessageTextView.setTextColor(guideTextColor)

        // When navigation is enabled, the views hidden here are never set back to VISIBLE, so they
        // rely on their layout defaults.
        if (!referral.navigateEnable) {
            binding.inputReferralCodeGuideTextView.visibility = GONE
            binding.navigateLayout.visibility = GONE
        } else {
            binding.navigateLayout.setCardBackgroundColor(navigateBackgroundColor)
            binding.navigateLayout.setOnClickListener { view ->
                navigateToReferralActivity(view)
            }
        }
    }

    private fun onShareButtonClick(referral: CampaignReferral, view: View) {
        shareReferralMessage(message = referral.referralMessage)
        UserEventTracker.track(UserEventType.REFERRAL_SHARING_BUTTON_CLICK)
    }

    /**
     * ACTION_SEND with plain text lets the user pick any app that accepts shared text.
     */
    private fun shareReferralMessage(message: String) {
        try {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            context.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            CustomToast(view = this).show(R.string.bst_referral_share_failed_message)
        }
    }

    // Calls onViewIsVisible once, as soon as targetView lies fully within the scroll view's visible area.
    private class ViewIsVisibleOnlyOnceOnScrollViewTracker(
        private val targetView: View,
        private val scrollView: ScrollView,
        private val onViewIsVisible: () -> Unit
    ) {

        /**
         * Each call either fires at once or registers the listener again, so calling renderView
         * repeatedly can report the event more than once.
         */
        fun trackVisibility() {
            val isTargetVisible = isTargetVisible()
            if (isTargetVisible) {
                onViewIsVisible()
            } else {
                // If the target is not yet fully on screen, the check is retried on every scroll
                // change until it is.
                scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }
        }

        private fun isTargetVisible(): Boolean {
            val rect = Rect()
            // getDrawingRect gives the scroll view's visible window in its content coordinates
            // (offset by scrollX/scrollY), so it can be compared with the target's y inside the
            // scrolled content.
            scrollView.getDrawingRect(rect)

            // Both bounds are strict, so a target that exactly touches the top or bottom edge does
            // not count as visible; a target taller than the viewport never counts.
            return (rect.top < targetView.y && rect.bottom > targetView.y + targetView.height)
        }

        private val scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {

            override fun onScrollChanged() {
                val isTargetVisible = isTargetVisible()

                if (isTargetVisible) {
                    // The listener removes itself before firing, so later scroll events cannot
                    // report the same view twice.
                    trackNavigateLayoutIsVisibleOnlyOnce(this)
                }
            }

            val trackNavigateLayoutIsVisibleOnlyOnce: (ViewTreeObserver.OnScrollChangedListener) -> Unit =
                { onScrollChangedListener ->
                    scrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
                    onViewIsVisible()
                }
        }
    }
}
