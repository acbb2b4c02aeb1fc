/*
 * Converts remote gifticon DTOs into domain Gifticon objects, either one at a time or a whole list
 * in its original order. The date string is reformatted, and the remote state string is turned
 * into a Gifticon.State.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone
import com.zenvitec.booster.internal.library.date.toKoKRRepresentation

class GifticonMapper {
    /**
     * The output keeps the input's order and size, so an empty list gives an empty list.
     */
    fun toEntities(gifticonRemoteDtos: List<GifticonRemoteDto>): List<Gifticon> {
        return gifticonRemoteDtos.map {
            toEntity(it)
        }.toList()
    }

    fun toEntity(dto: GifticonRemoteDto): Gifticon {
        // The raw remote date passes through two date-library conversions, so the entity stores
        // the converted representation rather than the remote string.
        val convertedDate = dto.date.toDateWithoutTimezone().toKoKRRepresentation()

        // A "downloaded" coupon becomes Published and carries its image URL. A null URL becomes an
        // empty string, so Published never holds null.
        return Gifticon(
            id = dto.id,
            tagText = dto.tagText,
            title = dto.title,
            date = convertedDate,
            // Unknown remote states are treated as canceled.
            state = when (dto.state) {
                "idle" -> Gifticon.State.Idle
                "used" -> Gifticon.State.Used
                "downloaded" -> Gifticon.State.Published(dto.imageUrl ?: "")
                "expired" -> Gifticon.State.Expired
                else -> Gifticon.State.Canceled
            },
        )
    }
}
