package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import yb.c_2

/**
 * The body for a publish request holds only the gifticon id; the user id goes separately.
 */
data class PublishGifticonRequestDto(
    @field:c_2("gifticon_id")
    val gifticonId: String,
)
