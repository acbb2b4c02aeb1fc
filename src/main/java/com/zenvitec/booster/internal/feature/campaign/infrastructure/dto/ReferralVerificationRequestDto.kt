package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import json.SerializedName

/**
 * Request body for referral verification, serialized as a single code field.
 */
data class ReferralVerificationRequestDto(
    @SerializedName("code")
    val code: String,
)
