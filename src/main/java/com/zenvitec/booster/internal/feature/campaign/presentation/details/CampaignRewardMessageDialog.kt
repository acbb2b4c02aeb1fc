package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.zenvitec.booster.databinding.BstCampaignRewardDialogBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

class CampaignRewardMessageDialog(context: Context) : Dialog(context) {
    interface CampaignRewardMessageDialogListener {
        fun onCampaignRewardMessageDialogDetachedFromWindow()
    }

    var listener: CampaignRewardMessageDialogListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog is cancelable by back and by touching outside; the content itself is inflated
        // later in showWithContent.
        super<Dialog>.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The transparent window background lets the layout draw its own shape without the default
        // frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun bindClickListeners(binding: BstCampaignRewardDialogBinding) {
        binding.closeImageView.setOnClickListener {
            onCloseClick(this, it)
        }

        binding.confirmButton.setOnClickListener {
            onConfirmClick(this, it)
        }
    }

    private fun bindContent(
        binding: BstCampaignRewardDialogBinding,
        message: CampaignRewardMessage,
        color: Int,
    ) {
        binding.titleTextView.text = message.title
        binding.descriptionTextView.text = message.description
        binding.confirmButton.text = message.buttonText

        binding.titleTextView.setTextColor(color)
        ViewUtil.changeBackgroundTint(binding.confirmButton, color)
    }

    /**
     * The listener is told before super runs, so it hears about every dismissal, including by back
     * press or outside tap.
     */
    override fun onDetachedFromWindow() {
        listener?.onCampaignRewardMessageDialogDetachedFromWindow()
        super<Dialog>.onDetachedFromWindow()
    }

    fun showWithContent(
        campaignRewardMessage: CampaignRewardMessage,
        color: Int,
    ) {
        // show() is called first so the window exists; its attributes are then copied and only the
        // width is widened to full screen.
        super.show()
        val wmLayoutParams = WindowManager.LayoutParams()
        wmLayoutParams.copyFrom(window?.attributes)
        wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = wmLayoutParams

        // The layout is inflated again on each call, which replaces the content and the click
        // listeners from the last show.
        val binding = BstCampaignRewardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindContent(binding, campaignRewardMessage, color)
        bindClickListeners(binding)
        // A show event is recorded each time showWithContent runs.
        UserEventTracker.track(UserEventType.REWARD_POP_UP_SHOW)
    }

    fun show(
        campaignRewardMessage: CampaignRewardMessage,
        brandColorTheme: BrandColorTheme,
    ) {
        // The brand primary colour tints the title and the confirm button background.
        showWithContent(campaignRewardMessage, brandColorTheme.getPrimaryColor(context))
    }

    private fun onConfirmClick(
        dialog: CampaignRewardMessageDialog,
        view: View,
    ) {
        dialog.dismiss()
    }

    private fun onCloseClick(
        dialog: CampaignRewardMessageDialog,
        view: View,
    ) {
        dialog.dismiss()
    }
}
