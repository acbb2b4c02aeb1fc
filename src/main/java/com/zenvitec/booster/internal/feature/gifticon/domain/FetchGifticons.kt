/*
 * Use case that passes a user id to GifticonService.fetch.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

class FetchGifticons(private val gifticonService: GifticonService) {
    operator fun invoke(userId: String) = gifticonService.fetch(userId)
}
