/*
 * Builds the list of ad types a feed may request. It starts with four fixed types, then adds video
 * when the device supports it and image when the config enables it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.presentation.common.CompatibilityChecker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

class FeedAdTypeUseCase {
    fun getFeedAdTypes(feedConfig: FeedConfig): List<AdType> {
        val currentAdTypes = mutableListOf(AdType.NATIVE, AdType.SDK, AdType.SDK_BANNER_LARGE, AdType.HTML)
        val compatibilityChecker = CompatibilityChecker()
        // With video available and images enabled, the list has six entries: the four base types,
        // then SDK_VIDEO, then IMAGE. With neither, only the four base types remain.
        if (compatibilityChecker.isVideoAvailable()) {
            currentAdTypes += AdType.SDK_VIDEO
        }

        if (feedConfig.isImageTypeEnabled) {
            currentAdTypes += AdType.IMAGE
        }

        return currentAdTypes
    }
}
