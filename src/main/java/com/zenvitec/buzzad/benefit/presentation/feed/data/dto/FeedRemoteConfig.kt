/*
 * Gson model of the feed's remote configuration: an auto-loading flag, default request data, and
 * optional filter and tab lists, all nullable.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

data class FeedRemoteConfig(
    @SerializedName("auto_loading")
    val autoLoadingEnabled: Boolean? = null,
    @SerializedName("data")
    val data: FeedRequestData? = null,
    @SerializedName("filters")
    val filters: List<FeedFilterConfig>? = null,
    @SerializedName("tabs")
    val tabs: List<FeedTabConfig>? = null,
)
