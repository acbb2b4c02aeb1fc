/*
 * Shows an opt-in marketing campaign: an image loaded from a URL with progress and error states,
 * an optional notice, and a move button styled from the campaign action and the brand's primary
 * color. renderView is the entry point and must run before anything else, since it injects
 * imageLoader before loadCampaignImage uses it. A button click calls the optional listener held on
 * BuzzBoosterCampaign and records a user event.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstOptInMarketingCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class OptInMarketingCampaignView : ConstraintLayout {

    /**
     * Assigned by the inject call in renderView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated during construction with attachToParent set to true, so the layout's views are
     * already children of this ConstraintLayout when renderView runs.
     */
    private val binding = BstOptInMarketingCampaignViewBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * The listener may be null, in which case only the user event is tracked.
     */
    private fun onMoveButtonClick(view: View) {
        BuzzBoosterCampaign.optInMarketingCampaignMoveButtonClickListener?.onClick()
        UserEventTracker.track(UserEventType.OPT_IN_MARKETING_MOVE_BUTTON_CLICK)
    }

    /**
     * Enabled buttons use the brand primary color with overlay text; disabled buttons use moderate
     * background and supportive text colors. A hidden action removes the button from layout with
     * GONE.
     */
    private fun renderMoveButton(action: CampaignAction, primaryColor: Int) {
        if (action.visibility) {
            if (action.enable) {
                val textColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
                binding.moveButton.setTextColor(textColor)
                binding.moveButton.setBackgroundColor(primaryColor)
            } else {
                val backgroundColor = ContextCompat.getColor(context, R.color.bst_background_moderate)
                val textColor = ContextCompat.getColor(context, R.color.bst_text_supportive)

                binding.moveButton.setBackgroundColor(backgroundColor)
                binding.moveButton.setTextColor(textColor)
            }
            // setOnClickListener makes a view clickable, so isClickable is assigned after it. In
            // the reverse order, a disabled button would end up clickable.
            binding.moveButton.setOnClickListener { onMoveButtonClick(it) }
            binding.moveButton.isClickable = action.enable

            binding.moveButton.text = action.text
            binding.moveButton.visibility = View.VISIBLE
        } else {
            binding.moveButton.visibility = View.GONE
        }
    }

    /**
     * A null notice leaves noticeView in whatever visibility it already has.
     */
    private fun renderNotice(notice: Notice?) {
        if (notice != null) {
            binding.noticeView.renderView(notice)
            binding.noticeView.visibility = View.VISIBLE
        }
    }

    fun renderView(campaignComponent: OptInMarketingCampaignComponent,
                   brandColorTheme: BrandColorTheme
    ) {
        // Injection has to happen before loadCampaignImage, which reads imageLoader.
        BuzzBooster.buzzBoosterComponent.inject(this)
        // The spinner stays visible until one of the image callbacks hides it.
        binding.progressBar.visibility = View.VISIBLE
        loadCampaignImage(campaignComponent.imageUrl)
        renderNotice(campaignComponent.notice)
        renderMoveButton(campaignComponent.action, brandColorTheme.getPrimaryColor(context))
    }

    private fun loadCampaignImage(imageUrl: String?) {
        // Both callbacks hide the progress bar; only onError shows the error view with the
        // no-image message, and onSuccess hides it again.
        imageLoader.loadImage(binding.campaignImageView, imageUrl, (object: ImageLoader.Callback {
            override fun onError(e: Exception?) {
                binding.progressBar.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.setMessage(R.string.bst_no_image_error)
            }

            override fun onSuccess() {
                binding.progressBar.visibility = View.GONE
                binding.errorView.visibility = View.GONE
            }
        }))
    }
}
