/*
 * Immutable request settings built through Builder. The defaults are no count, images and large
 * banners off, and no refresh. NativeAdLoader turns them into an AdRequestConfig.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType

/**
 * What a [NativeAdLoader] asks for: how many ads (null lets the server choose), whether image and
 * large SDK banner creatives may come, and whether to start over instead of continuing.
 */
class NativeAdLoaderParams private constructor(
    val count: Int?,
    val imageTypesEnabled: Boolean,
    val sdkBannerLargeTypeEnabled: Boolean,
    val refresh: Boolean,
) {
    internal fun toAdRequestConfig(): AdRequestConfig {
        // Native, SDK and SDK video types are always requested, and SDK_BANNER_LARGE is added only
        // when enabled. imageTypesEnabled is never sent; NativeAdLoader applies it by filtering
        // the loaded ads.
        val types = mutableListOf(AdType.NATIVE, AdType.SDK, AdType.SDK_VIDEO)
        if (sdkBannerLargeTypeEnabled) types.add(AdType.SDK_BANNER_LARGE)
        return AdRequestConfig.Builder()
            .count(count)
            .supportedTypes(types)
            .refresh(refresh)
            .build()
    }

    class Builder {
        private var count: Int? = null
        private var imageTypesEnabled = false
        private var sdkBannerLargeTypeEnabled = false
        private var refresh = false

        fun count(count: Int?) = apply { this.count = count }
        fun imageTypesEnabled(enabled: Boolean) = apply { this.imageTypesEnabled = enabled }
        fun sdkBannerLargeTypeEnabled(enabled: Boolean) = apply { this.sdkBannerLargeTypeEnabled = enabled }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun build() = NativeAdLoaderParams(count, imageTypesEnabled, sdkBannerLargeTypeEnabled, refresh)
    }
}
