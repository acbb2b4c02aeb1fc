package com.zenvitec.booster.internal.feature.reward.infrastructure.dto

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import yb.c_2

data class MyRewardsRemoteDto(
    @c_2("point") val point: Int,
    @c_2("ticket") val ticket: Int,
    @c_2("gifticon") val gifticon: Int,
    @c_2("coupon") val coupon: Int
) {

    fun toModel(): MyRewards {
        // Positional mapping: point, ticket, gifticon, coupon must stay in the same order as the
        // model's constructor.
        return MyRewards(point, ticket, gifticon, coupon)
    }
}
