/*
 * Copies the unit library's banner settings field by field into this module's BenefitSettings
 * model.
 */
package com.zenvitec.buzzad.benefit.core.unit

import com.zenvitec.buzzad.benefit.core.unit.model.BenefitSettings
import com.zenvitec.lib.unit.domain.model.BenefitSettings as UnitBenefitSettings

class BenefitSettingsMapper {
    fun map(settings: UnitBenefitSettings) =
        BenefitSettings(settings.isBannerActive, settings.bannerFirstPosition, settings.bannerRatio)
}
