/*
 * Banner data: optional chip text, a required description, and an optional drawable resource id
 * for the icon.
 */
package com.zenvitec.booster.internal.feature.component

data class RewardBannerComponent(
    val type: String? = null,
    val description: String,
    val imageId: Int? = null
)
