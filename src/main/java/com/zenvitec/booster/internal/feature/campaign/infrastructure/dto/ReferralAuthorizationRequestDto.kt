/*
 * Request body that carries a referral code under the JSON key "code".
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class ReferralAuthorizationRequestDto(
    @SerializedName("code")
    val code: String,
)
