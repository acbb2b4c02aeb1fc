package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import serialization.SerializedName

/**
Content config to include contents in the response.
 */
data class FeedRequestContentConfig(
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
