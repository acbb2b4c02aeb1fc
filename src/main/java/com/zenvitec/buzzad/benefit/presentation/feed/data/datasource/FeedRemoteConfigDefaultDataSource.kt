/*
 * Provides a hard-coded fallback feed config that needs no storage or network. The config has one
 * tab holding seven filters. Each filter sets the revenue types to query, whether content is
 * requested, the allowed network campaign type codes and the endpoint path. The record is tagged
 * with the placeholder unit ID "DEFAULT_UNIT_ID" instead of a real unit, and every load builds a
 * fresh object graph.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedAdQueryParamsConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedFilterConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestAdConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestContentConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestRewardedContentConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedTabConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import io.reactivex.Single

class FeedRemoteConfigDefaultDataSource : FeedRemoteConfigReadOnlyDataSource {
    /**
     * getDefaultConfig runs as soon as load is called, before subscription, because Single.just
     * takes an already-built value.
     */
    override fun load(): Single<FeedRemoteConfigRecord> {
        return Single.just(getDefaultConfig())
    }

    /**
     * The suppression covers the literal integer campaign type codes in the filter lists below.
     */
    @Suppress("MagicNumber")
    private fun getDefaultConfig(): FeedRemoteConfigRecord {
        // The run block limits the seven filter locals to this scope; only the final list leaves
        // it.
        val defaultTabs = run {
            // The "-cps" entry appears to exclude shopping revenue from the catch-all tab, since
            // shopping has its own filter; only this one enables content.
            val defaultAllConfig = FeedFilterConfig(
                name = "전체",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("-cps"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = true,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(0, 1, 2, 3),
                    ),
                    requestTarget = "api/v3/ads",
                ),
            )

            // This filter covers revenue types "cpm" and "cpc" with content off. It keeps the same
            // four campaign codes, 0 to 3, as the catch-all filter.
            val defaultClickConfig = FeedFilterConfig(
                name = "클릭적립",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("cpm", "cpc"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = false,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(0, 1, 2, 3),
                    ),
                    requestTarget = "api/v3/ads",
                ),
            )

            // This filter covers six revenue types, including "cpcquiz", and narrows campaign
            // codes to 0 and 1, which most remaining filters also use.
            val defaultParticipationConfig = FeedFilterConfig(
                name = "참여적립",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("cpi", "cpa", "cpq", "cpe", "cpqlite", "cpcquiz"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = false,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(0, 1),
                    ),
                    requestTarget = "api/v3/ads",
                ),
            )

            // This filter covers seven revenue types, each distinct from the other filters, with
            // campaign codes 0 and 1.
            val defaultSnsConfig = FeedFilterConfig(
                name = "SNS적립",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("cpk", "cpl", "cpinsta", "cpyoutube", "cpylike", "cptiktok", "cpnstore"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = false,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(0, 1),
                    ),
                    requestTarget = "api/v3/ads",
                ),
            )

            // This filter covers the single revenue type "cpy" with campaign codes 0 and 1.
            val defaultVideoConfig = FeedFilterConfig(
                name = "영상적립",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("cpy"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = false,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(0, 1),
                    ),
                    requestTarget = "api/v3/ads",
                ),
            )

            // This is the only filter that targets "api/v3/contents" and the only one that sets
            // forceRevenueTypes. Its campaign codes 2 and 3 are the two that the 0-and-1 filters
            // leave out. "cpcquiz" appears in both its revenue and forced lists, and also in the
            // participation filter.
            val defaultContentConfig = FeedFilterConfig(
                name = "콘텐츠적립",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("cpm", "cpc", "cpcquiz"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = false,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(2, 3),
                        forceRevenueTypes = listOf("cpcquiz"),
                    ),
                    requestTarget = "api/v3/contents",
                ),
            )

            // This filter covers "cps" alone, the revenue type that the catch-all filter excludes
            // with "-cps".
            val defaultShoppingConfig = FeedFilterConfig(
                name = "쇼핑적립",
                data = FeedRequestData(
                    adConfig = FeedRequestAdConfig(
                        queryParams = FeedAdQueryParamsConfig(
                            revenueTypes = listOf("cps"),
                        ),
                    ),
                    contentConfig = FeedRequestContentConfig(
                        enabled = false,
                    ),
                    rewardedContentConfig = FeedRequestRewardedContentConfig(
                        adnetworkCampaignTypes = listOf(0, 1),
                    ),
                    requestTarget = "api/v3/ads",
                ),
            )

            // The catch-all filter comes first, and this order is the order of the tab's filters
            // list.
            listOf(
                defaultAllConfig,
                defaultClickConfig,
                defaultParticipationConfig,
                defaultSnsConfig,
                defaultVideoConfig,
                defaultContentConfig,
                defaultShoppingConfig,
            )
        }

        // expiresAt is not passed here, so the constructor's default applies. The first three
        // FeedRemoteConfig arguments are literals, and the fourth is a list with exactly one tab.
        return FeedRemoteConfigRecord(
            unitId = "DEFAULT_UNIT_ID",
            FeedRemoteConfig(
                true,
                null,
                null,
                listOf(
                    FeedTabConfig(
                        name = "광고 적립",
                        filters = defaultTabs,
                    ),
                ),
            ),
        )
    }

    companion object
}
