/*
 * Converts the Gson-parsed remote feed configuration into domain value objects and fills in
 * defaults along the way. transform is the entry point: it maps the top-level request data,
 * filters and tabs, and each tab maps its own filters. Every tab, filter and top-level block goes
 * through mapRequestData, which hands the ad, content and rewarded-content parts to their own
 * mappers. The mappers keep no state, so calls can come in any order.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.mapper

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedFilterConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestContentConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedTabConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestAdConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestArticleConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestRewardedContentConfig

class FeedRemoteConfigMapper() {

    /**
     * Always returns an ad config, even when config or its queryParams is null; in that case all
     * three query fields are null.
     */
    private fun mapAdConfig(config: com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestAdConfig?) : FeedRequestAdConfig {
        return FeedRequestAdConfig(
            com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedAdQueryParamsConfig(
                revenueTypes = config?.queryParams?.revenueTypes,
                categories = config?.queryParams?.categories,
                cpsCategories = config?.queryParams?.cpsCategories,
            )
        )
    }

    /**
     * A missing content block and a block without "enabled" both become false; for example,
     * {"content":{}} maps to enabled=false.
     */
    private fun mapArticleConfig(config: FeedRequestContentConfig?) : FeedRequestArticleConfig {
        return FeedRequestArticleConfig(enabled = config?.enabled ?: false)
    }

    /**
     * Returns null only when data itself is null. Otherwise the ad, article and rewarded-content
     * configs are never null. A missing request_target falls back to the V3_ADS path before
     * RequestTarget.map is applied.
     */
    private fun mapRequestData(data: com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestData?) : FeedRequestData? {
        return data?.let {
            FeedRequestData(
                adConfig = mapAdConfig(data.adConfig),
                articleConfig = mapArticleConfig(data.contentConfig),
                rewardedContentConfig = mapRewardedContentConfig(data.rewardedContentConfig),
                requestTarget = RequestTarget.map(data.requestTarget ?: RequestTarget.V3_ADS.path),
            )
        }
    }

    /**
     * A null list of campaign types stays null, and each ID is converted through
     * AdnetworkCampaignType.from in list order. The forced revenue types are passed through
     * unchanged.
     */
    private fun mapRewardedContentConfig(config: com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestRewardedContentConfig?) : FeedRequestRewardedContentConfig {
        return FeedRequestRewardedContentConfig(
            adnetworkCampaignTypes = config?.adnetworkCampaignTypes?.map { AdnetworkCampaignType.from(it) },
            forceRevenueTypes = config?.forceRevenueTypes,
        )
    }

    /**
     * A null list gives null and an empty list gives an empty list. A filter without data keeps
     * data null.
     */
    private fun mapFilterConfigs(configs: List<FeedFilterConfig>?) : List<com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedFilterConfig>? {
        return configs?.map { config ->
            com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedFilterConfig(
                name = config.name,
                data = mapRequestData(config.data),
            )
        }
    }

    private fun mapTabConfigs(configs: List<FeedTabConfig>?) : List<com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedTabConfig>? {
        return configs?.map { config ->
            com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedTabConfig(
                name = config.name,
                data = mapRequestData(config.data),
                filters = mapFilterConfigs(config.filters),
            )
        }
    }

    /**
     * An absent autoLoadingEnabled becomes DEFAULT_AUTOLOADING_ENABLED, which is true.
     */
    fun transform(dto: com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig): FeedRemoteConfig {
        return FeedRemoteConfig(
            autoLoadingEnabled = dto.autoLoadingEnabled ?: DEFAULT_AUTOLOADING_ENABLED,
            data = mapRequestData(dto.data),
            filters = mapFilterConfigs(dto.filters),
            tabs = mapTabConfigs(dto.tabs),
        )
    }

    companion object {
        const val DEFAULT_AUTOLOADING_ENABLED: Boolean = true
    }
}
