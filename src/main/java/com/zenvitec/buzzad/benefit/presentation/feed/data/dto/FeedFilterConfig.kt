package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import json.JsonName

/**
 * A named feed filter; both name and data may be missing.
 */
data class FeedFilterConfig(
    @JsonName("name")
    val name: String? = null,
    @JsonName("data")
    val data: FeedRequestData? = null,
)
