/*
 * Always fetches from the server through the repository, then delivers the result or error on the
 * scheduler given at construction.
 */
package com.zenvitec.lib.unit.domain

import com.zenvitec.lib.unit.domain.model.BenefitUnit
import io.reactivex.Scheduler
import io.reactivex.Single

class FetchBenefitUnitUseCase(
    private val repository: UnitRepository,
    private val resultScheduler: Scheduler
) {
    operator fun invoke(unitId: String): Single<BenefitUnit> =
        repository.fetchUnit(unitId).observeOn(resultScheduler)
}
