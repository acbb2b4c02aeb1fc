/*
 * Gson shape of one gifticon received from the server, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class GifticonRemoteDto(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("tag_text")
    val tagText: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("date")
    val date: String,
    @field:SerializedName("state")
    val state: String,
    @field:SerializedName("image_url")
    val imageUrl: String?,
)
