/*
 * Request body that sends the referral code to verify, under JSON "code".
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class ReferralVerificationRequestDto(
    @SerializedName("code")
    val code: String,
)
