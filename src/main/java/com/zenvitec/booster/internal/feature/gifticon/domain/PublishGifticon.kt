/*
 * Use case that calls GifticonService.publish with the gifticon id first and the user id second.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

class PublishGifticon(private val gifticonService: GifticonService) {
    operator fun invoke(userId: String, gifticonId: String) = gifticonService.publish(gifticonId, userId)
}
