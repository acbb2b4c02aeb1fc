/*
 * Holds an image URL and a size style that picks how the image is loaded: Fit or None.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

data class ImageComponent(val url: String, val style: SizeStyle) : CampaignComponent {
    enum class SizeStyle {
        Fit, None
    }
}
