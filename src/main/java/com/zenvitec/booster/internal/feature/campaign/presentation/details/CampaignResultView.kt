/*
 * Shows a campaign's result: an image with loading and error states, a label, name and body text,
 * an optional notice and an optional pop-up dialog. renderView is the only entry point. It injects
 * the image loader first, then fills each section in turn, so nothing may touch imageLoader before
 * renderView runs. The image request reports back through a callback that hides the progress bar
 * on both outcomes and shows the error view only on failure.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignResultViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class CampaignResultView : ConstraintLayout {
    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignResultViewBinding.inflate(layoutInflater, this, true)
    /**
     * Set by the injection at the start of renderView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * One dialog per view, created with the view and reused for every pop-up shown.
     */
    private val popUpDialog: PopUpDialog =
        PopUpDialog(context).also {
            it.pageName = "campaign_result_pop_up_dialog"
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    fun renderView(
        campaignComponent: CampaignResultComponent,
        skipPopUp: Boolean,
    ) {
        // Must come before loadCampaignImage, which reads imageLoader.
        BuzzBooster.buzzBoosterComponent.inject(this)

        // Shown before the request starts; only the image callback hides it again.
        binding.progressBar.visibility = View.VISIBLE
        loadCampaignImage(campaignComponent.imageUrl)
        setCampaignTexts(campaignComponent.label, campaignComponent.name)
        setBodyText(campaignComponent.body)
        renderNotice(campaignComponent.notice)
        // With skipPopUp true, no dialog opens; with false, a null popUp still shows nothing.
        if (!skipPopUp) {
            showPopUp(campaignComponent.popUp)
        }
    }

    private fun setCampaignTexts(
        label: String,
        name: String,
    ) {
        binding.campaignLabel.text = label
        binding.campaignName.text = name
    }

    private fun renderNotice(notice: Notice?) {
        // A null notice leaves noticeView untouched.
        notice?.let {
            binding.noticeView.renderView(it)
        }
    }

    private fun showPopUp(component: PopUpComponent?) {
        component?.let {
            popUpDialog.show(it)
        }
    }

    private fun setBodyText(text: String) {
        binding.bodyText.text = text
    }

    private fun loadCampaignImage(imageUrl: String?) {
        // imageUrl is passed on as given, even when it is null.
        imageLoader.loadImage(
            binding.campaignImageView,
            imageUrl,
            object : ImageLoader.Callback {
                override fun onSuccess() {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    // Both outcomes hide the progress bar; only failure shows the error view with
                    // the no-image message.
                    binding.errorView.setMessage(R.string.bst_no_image_error)
                }
            },
        )
    }
}
