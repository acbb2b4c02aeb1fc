package com.zenrovel.cashblock.domain.model.ofw.entity

/**
 * One page of the offerwall: its items and the total reward still to be had.
 */
data class OfwListData(
    val items: List<OfwMainData> = emptyList(),
    val totalAvailableReward: Int = 0,
)
