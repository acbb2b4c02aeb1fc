/*
 * Maps the server's JSON fields point, ticket, gifticon and coupon onto the MyRewards domain
 * model.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.dto

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.google.gson.annotations.SerializedName

data class MyRewardsRemoteDto(
    @SerializedName("point") val point: Int,
    @SerializedName("ticket") val ticket: Int,
    @SerializedName("gifticon") val gifticon: Int,
    @SerializedName("coupon") val coupon: Int
) {

    /**
     * Arguments are positional and must stay in MyRewards order: points, tickets, gifticons,
     * coupons.
     */
    fun toModel(): MyRewards {
        return MyRewards(point, ticket, gifticon, coupon)
    }
}
