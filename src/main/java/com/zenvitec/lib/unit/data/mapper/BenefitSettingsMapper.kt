/*
 * Turns the server's optional banner settings into the domain model, so missing values never reach
 * the feed as null.
 */
package com.zenvitec.lib.unit.data.mapper

import com.zenvitec.lib.apiclient.feature.unit.UnitResponse
import com.zenvitec.lib.unit.domain.model.BenefitSettings

class BenefitSettingsMapper {
    /**
     * Banners are on only when the server says so and gives a usable first position and ratio.
     */
    fun transform(settings: UnitResponse.BenefitSettings?): BenefitSettings {
        // Both values fall back to 0 when settings or the field is null. A position of 0 passes
        // the check below, while a ratio of 0 does not.
        val firstPosition = settings?.bannerFirstPosition ?: 0
        val ratio = settings?.bannerRatio ?: 0
        // Example: bannerActive true, position 3 and ratio 0 give an inactive result that still
        // carries 3 and 0. A null settings object gives false, 0 and 0.
        return BenefitSettings(
            isBannerActive = settings?.bannerActive == true && firstPosition >= 0 && ratio > 0,
            bannerFirstPosition = firstPosition,
            bannerRatio = ratio
        )
    }
}
