package com.zenrovel.cashblock.domain.model.adunit.entity

/**
 * One placement of an ad unit, in waterfall order: [unitValue] is the network's placement id; a
 * house placement carries its own image and landing URL instead.
 */
data class AdsUnitPlacementData(
    val unitId: AdsPlacementUnit = AdsPlacementUnit.Unknown,
    val unitValue: String = "",
    val unitSize: String = "",
    val mediationExtra: String = "",
    val houseImageUrl: String = "",
    val houseLandingUrl: String = "",
)
