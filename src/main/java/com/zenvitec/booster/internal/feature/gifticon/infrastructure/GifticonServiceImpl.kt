/*
 * Network-backed GifticonService that calls BuzzBoosterApi with the user id and the injected app
 * key. It maps each Single response to domain Gifticons through GifticonMapper. Both fetch and
 * publish emit a whole mapped list, not a single item.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single
import javax.inject.Inject

internal class GifticonServiceImpl @Inject constructor(
    private val boosterApi: BuzzBoosterApi,
    private val gifticonMapper: GifticonMapper,
    @AppKey private val appKey: String,
) : GifticonService {

    override fun fetch(userId: String): Single<List<Gifticon>> =
        boosterApi.fetchGifticons(userId, appKey).map {
            gifticonMapper.toEntities(it)
        }

    /**
     * The gifticon id goes in the request body, while the user id and app key are separate
     * arguments. The emitted list is the publish response, mapped the same way as fetch.
     */
    override fun publish(gifticonId: String, userId: String): Single<List<Gifticon>> =
        boosterApi.publishGifticon(userId, appKey, PublishGifticonRequestDto(gifticonId)).map {
            gifticonMapper.toEntities(it)
        }
}
