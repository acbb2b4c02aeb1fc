/*
 * Hands a unit request to the repository's cache-first getUnit and adds no scheduler switch of its
 * own.
 */
package com.zenvitec.lib.unit.domain

import com.zenvitec.lib.unit.domain.model.BenefitUnit
import io.reactivex.Single

class GetBenefitUnitUseCase(private val repository: UnitRepository) {
    operator fun invoke(unitId: String): Single<BenefitUnit> = repository.getUnit(unitId)
}
