package com.zenvitec.buzzad.benefit.core.ad.domain.model

import yb.c_2

/**
 * Every field is non-null String, but the JSON library may still leave one null if the response
 * omits it.
 */
internal data class PriorityContentResponse(
    @c_2("cursor") val cursor: String,
    @c_2("description") val description: String,
    @c_2("image_url") val imageUrl: String,
    @c_2("deeplink") val deeplink: String,
    @c_2("content_type") val contentType: String,
)
