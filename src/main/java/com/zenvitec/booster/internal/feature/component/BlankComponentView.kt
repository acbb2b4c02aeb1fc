/*
 * Renders a blank spacer in a campaign layout. The view draws nothing itself. It only puts the
 * BlankComponent height, converted to pixels with toPxInt, into the layout params it is given, and
 * then adopts those params.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class BlankComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), ComponentView {
    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        when (component) {
            is BlankComponent -> {
                // When params is null the height is never set, and the view ends up with null
                // layout params.
                params?.apply {
                    this.height = component.height.toPxInt(context)
                }
            }
            else -> {
                // Any other component type throws, so callers must pair this view only with a
                // BlankComponent.
                throw Exception("BlankComponentView needs BlankComponent")
            }
        }

        layoutParams = params
    }
}
