/*
 * Gson model of a unit. Every field is nullable, so callers must supply their own default for each
 * value.
 */
package com.zenvitec.lib.apiclient.feature.unit

import com.google.gson.annotations.SerializedName

/**
 * A unit's settings as the server sends them; a part the unit does not use is left out.
 */
data class UnitResponse(
    @SerializedName("unit_type") val unitType: String?,
    @SerializedName("benefit_settings") val benefitSettings: BenefitSettings?,
    @SerializedName("lockscreen_settings") val lockScreenSettings: LockScreenSettings?
) {
    /**
     * Each banner field may be missing on its own, even when this block is present.
     */
    data class BenefitSettings(
        @SerializedName("banner_active") val bannerActive: Boolean?,
        @SerializedName("banner_first_position") val bannerFirstPosition: Int?,
        @SerializedName("banner_ratio") val bannerRatio: Int?
    )

    /**
     * Lock screen values; each is null when the JSON leaves it out.
     */
    data class LockScreenSettings(
        @SerializedName("base_reward") val baseReward: Int?,
        @SerializedName("page_limit") val pageLimit: Int?
    )
}
