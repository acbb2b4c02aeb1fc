/*
 * Campaign component listing banners, each an image URL plus a key-to-value map of destinations.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal data class ImageBannerComponent(
    val items: List<ImageBanner>,
) : CampaignComponent {
    data class ImageBanner(
        val imageUrl: String,
        val destinationMap: Map<String, String>,
    )
}
