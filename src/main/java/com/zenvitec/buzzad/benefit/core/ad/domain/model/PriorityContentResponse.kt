/*
 * Gson model of the reply to PriorityContentDataSourceRetrofit's request: a cursor plus a
 * description, image URL, deeplink and content type, each read from its snake_case key.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.model

import com.google.gson.annotations.SerializedName

internal data class PriorityContentResponse(
    @SerializedName("cursor") val cursor: String,
    @SerializedName("description") val description: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("deeplink") val deeplink: String,
    @SerializedName("content_type") val contentType: String,
)
