/*
 * Renders an ImageComponent into an image view. renderView applies the given layout params, fills
 * imageLoader through the shared BuzzBooster injector, and then picks a loading call from the
 * component's size style.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class ImageComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
), ComponentView {
    lateinit var imageLoader: ImageLoader

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        // Any other CampaignComponent type fails here, before layout params or injection are
        // touched.
        if (component !is ImageComponent) throw Exception("ImageComponentView needs ImageComponent")
        layoutParams = params
        // Must run before the load calls below, since imageLoader is lateinit and reading it
        // before injection throws.
        BuzzBooster.buzzBoosterComponent.inject(this)

        // Fit loads the image to fit the view, while None uses the loader's call for images whose
        // size is not known in advance.
        if (component.style == ImageComponent.SizeStyle.Fit) {
            imageLoader.loadImageToFit(this, component.url)
        } else if (component.style == ImageComponent.SizeStyle.None) {
            imageLoader.loadImageIntoAmbiguousSizeImage(this, component.url)
        }
    }
}
