package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import json.JsonName

/**
 * Holds the ad query parameters; null when the JSON has no query_params.
 */
data class FeedRequestAdConfig(
    @JsonName("query_params")
    val queryParams: FeedAdQueryParamsConfig? = null,
)
