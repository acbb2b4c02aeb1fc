/*
 * Describes a ribbon banner: its place, its texts, its navigation fields and the emphasis style
 * RibbonBannerView applies.
 */
package com.zenvitec.booster.internal.feature.component

data class RibbonBannerComponent(
    val position: Position,
    val title: String,
    val buttonText: String,
    val campaignId: String?,
    val destination: String?,
    val deeplink: String?,
    val type: Type,
) {
    enum class Type {
        BANNER_EMPHASIS,
        BUTTON_EMPHASIS,
        UNKNOWN,
    }

    /**
     * location is the string reported as the click event's LOCATION.
     */
    enum class Position(val location: String) {
        TOP("top"),
        BOTTOM_OF_KEY_VISUAL_IMAGE("bottom"),
        UNKNOWN("unknown"),
    }
}
