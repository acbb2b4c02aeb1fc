/*
 * Holds the rewarded content campaign types and forced revenue types. Unlike its sibling classes,
 * it carries no @SerializedName keys.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType

data class FeedRequestRewardedContentConfig(
    val adnetworkCampaignTypes: List<AdnetworkCampaignType>?,
    val forceRevenueTypes: List<String>? = null,
)
