package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

/**
Content config to include contents in the response.
 */
data class FeedRequestContentConfig(
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
