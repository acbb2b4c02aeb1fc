/*
 * Pairs a filter name with the request data that FeedRemoteConfig.getRequestData returns for it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import com.google.gson.annotations.SerializedName

data class FeedFilterConfig(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("data")
    val data: FeedRequestData? = null,
)
