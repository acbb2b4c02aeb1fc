/*
 * Immutable offerwall configuration where every field has a default, so it can be built with no
 * arguments; nested view settings default to no-argument instances.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class OfferwallSetting(
    val name: String = "포인트 충전소",
    val pointName: String = "포인트",
    val pointImageUrl: String = "",
    val allowWidget: Boolean = false,
    val headerView: HeaderViewSetting = HeaderViewSetting(),
    val configView: ConfigViewSetting = ConfigViewSetting(),
    val bannerView: BannerViewSetting = BannerViewSetting(),
)
