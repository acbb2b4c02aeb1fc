/*
 * Builds a BenefitUnit by handing each part of a UnitResponse to its own mapper. The id comes from
 * the caller, not from the response.
 */
package com.zenvitec.lib.unit.data.mapper

import com.zenvitec.lib.apiclient.feature.unit.UnitResponse
import com.zenvitec.lib.unit.domain.model.BenefitUnit

class UnitMapper(
    private val benefitSettingsMapper: BenefitSettingsMapper,
    private val lockScreenSettingsMapper: LockScreenSettingsMapper,
    private val unitTypeMapper: UnitTypeMapper
) {
    /**
     * benefitSettings is always mapped, even from null. A null lockScreenSettings stays null,
     * because LockScreenSettingsMapper accepts only a non-null value.
     */
    fun transform(unitId: String, response: UnitResponse): BenefitUnit = BenefitUnit(
        id = unitId,
        type = unitTypeMapper.transform(response.unitType),
        benefitSettings = benefitSettingsMapper.transform(response.benefitSettings),
        lockScreenSettings = response.lockScreenSettings?.let { lockScreenSettingsMapper.transform(it) }
    )
}
