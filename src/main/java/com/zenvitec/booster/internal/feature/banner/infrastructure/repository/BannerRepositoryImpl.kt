/*
 * Loads a user's banners from the network API, sending the injected app key with the user id, and
 * converts each response item to a domain Banner.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Single

internal class BannerRepositoryImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) : BannerRepository {
    override fun fetchBanners(userId: String): Single<List<Banner>> {
        return buzzBoosterApi
            .fetchBanners(appKey, userId)
            .map { response ->
                response.map { bannerResponse -> bannerResponse.toModel() }
            }
    }
}
