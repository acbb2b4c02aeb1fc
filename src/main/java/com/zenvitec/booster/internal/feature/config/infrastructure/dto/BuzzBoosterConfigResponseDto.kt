/*
 * Describes the config response that Gson parses. Each SerializedName gives the JSON key, so
 * "entries" fills pages and "color" fills brandColorTheme.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal data class BuzzBoosterConfigResponseDto(
    @SerializedName("sdk_enable") val sdkEnable: Boolean,
    @SerializedName("color") val brandColorTheme: BrandColorThemeDto,
    @SerializedName("auto_swipe_interval") val autoSwipeInterval: Long,
    @SerializedName("plugins") val plugins: PluginsDto,
    @SerializedName("entries") val pages: List<PageResponseDTO>,
)
