package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import json.JsonName

/**
 * Remote feed settings; any field absent from the JSON stays null, so callers need their own
 * defaults.
 */
data class FeedRemoteConfig(
    @JsonName("auto_loading")
    val autoLoadingEnabled: Boolean? = null,
    @JsonName("data")
    val data: FeedRequestData? = null,
    @JsonName("filters")
    val filters: List<FeedFilterConfig>? = null,
    @JsonName("tabs")
    val tabs: List<FeedTabConfig>? = null,
)
