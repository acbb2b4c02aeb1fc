/*
 * Shows one boxed information row: renderView checks that it got a BoxedInformationComponent,
 * applies the layout params and injects the image loader. It then fills a guide text, a value text
 * tinted with the brand's primary color, an image loaded from a URL and an optional denominator.
 * Each call rewrites every field, so the view can be rendered again with new data.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstBoxedInformationViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class BoxedInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Passing this with attachToParent true adds the inflated layout as a child of this
     * ConstraintLayout at construction.
     */
    private val binding: BstBoxedInformationViewBinding = BstBoxedInformationViewBinding.inflate(inflater, this, true)
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?,
    ) {
        if (component !is BoxedInformationComponent) {
            throw Exception("BoxedInformation needs BoxedInformationComponent")
        }

        layoutParams = params
        // Injection runs here, so reading imageLoader throws until renderView has run once.
        BuzzBooster.buzzBoosterComponent.inject(this)

        binding.infoGuideTextView.text = component.leftText
        binding.infoTextView.text = component.rightText
        binding.infoTextView.setTextColor(brandColorTheme.getPrimaryColor(context))
        imageLoader.loadImage(binding.infoImageView, component.imageUrl)
        // A denominator of "100" shows as " / 100"; null hides the field with GONE so it takes no
        // space.
        if (component.rightDenominatorText != null) {
            binding.infoDenominatorTextView.visibility = View.VISIBLE
            binding.infoDenominatorTextView.text = " / ${component.rightDenominatorText}"
        } else {
            binding.infoDenominatorTextView.visibility = View.GONE
        }
    }
}
