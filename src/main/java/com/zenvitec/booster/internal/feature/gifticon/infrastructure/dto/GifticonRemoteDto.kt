package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import yb.c_2

data class GifticonRemoteDto(
    @field:c_2("id")
    val id: String,
    @field:c_2("tag_text")
    val tagText: String,
    @field:c_2("title")
    val title: String,
    @field:c_2("date")
    val date: String,
    @field:c_2("state")
    val state: String,
    @field:c_2("image_url")
    val imageUrl: String?,
)
