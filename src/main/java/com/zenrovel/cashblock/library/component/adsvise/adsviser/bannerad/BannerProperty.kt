package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad

/** One step of the banner waterfall. */
internal data class BannerProperty(
    val unitType: BannerUnit,
    val unitSize: BannerUnitSize,
    val placementId: String = "",
    val mediationExtra: Map<String, Any> = emptyMap(),
    val houseImageUrl: String = "",
    val houseLandingUrl: String = "",
)
