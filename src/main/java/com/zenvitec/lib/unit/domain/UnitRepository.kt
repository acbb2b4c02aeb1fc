/*
 * The contract the unit use cases rely on: fetchUnit always goes to the server, while getUnit may
 * answer from a unit an earlier call kept.
 */
package com.zenvitec.lib.unit.domain

import com.zenvitec.lib.unit.domain.model.BenefitUnit
import io.reactivex.Single

interface UnitRepository {
    /** Asks the server for the unit and keeps the answer. */
    fun fetchUnit(unitId: String): Single<BenefitUnit>

    /** The kept unit, or the server's when none is kept yet. */
    fun getUnit(unitId: String): Single<BenefitUnit>
}
