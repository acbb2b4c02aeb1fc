/*
 * Gson model that holds the optional query parameters used when requesting feed ads.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

data class FeedRequestAdConfig(
    @SerializedName("query_params")
    val queryParams: FeedAdQueryParamsConfig? = null,
)
