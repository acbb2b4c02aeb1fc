/*
 * Returns two fixed banners without calling the network and ignores the user id.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository

import io.reactivex.Single

class BannerRepositoryStub() : BannerRepository {
    override fun fetchBanners(userId: String): Single<List<Banner>> {
        // Both entries share the same campaign id and texts, with an empty deeplink and
        // destination. They differ only in image URL and background color.
        val banners = listOf(
            Banner(
                "campaignId",
                "",
                "",
                "subText",
                "titleFirstText",
                "titleSecondText",
                "https://banner-assets.example/partner/6209/image/kisspng-hot-chocolate-chocolate-bar-chocolate-cake-clip-ar-coffe-cup-5abcbaccee6579.3346999815223180289765.png",
                "#7BD4F1",
            ),
            Banner(
                "campaignId",
                "",
                "",
                "subText",
                "titleFirstText",
                "titleSecondText",
                "https://banner-assets.example/partner/6211/image/go awawy my soul.jpg",
                "#FEF9C3",
            )
        )

        // Single.just emits the prebuilt list as soon as it is subscribed to and never signals an
        // error.
        return Single.just(banners)
    }
}
