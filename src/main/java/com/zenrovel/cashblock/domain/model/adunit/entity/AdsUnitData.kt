/*
 * Groups an ad unit's app key with its placements, which default to empty.
 */
package com.zenrovel.cashblock.domain.model.adunit.entity

data class AdsUnitData(
    val placementAppKey: String = "",
    val placementList: List<AdsUnitPlacementData> = emptyList(),
)
