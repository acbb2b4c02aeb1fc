package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

/**
Rewarded content config to include rewarded contents in the article cell response.
 */
data class FeedRequestRewardedContentConfig(
    /**
    Ad network campaign type IDs.
     */
    @SerializedName("adnetwork_campaign_types")
    val adnetworkCampaignTypes: List<Int>? = null,
    @SerializedName("force_revenue_types")
    val forceRevenueTypes: List<String>? = null,
)
