/*
 * Reads and writes units in the given MemoryCache, keyed by unit id. An id that is not cached
 * gives null.
 */
package com.zenvitec.lib.unit.data

import com.zenvitec.lib.unit.data.cache.MemoryCache
import com.zenvitec.lib.unit.domain.model.BenefitUnit

class UnitLocalDataSource(private val memoryCache: MemoryCache) {
    fun getUnit(unitId: String): BenefitUnit? = memoryCache[unitId]

    fun saveUnit(unit: BenefitUnit) = memoryCache.put(unit)
}
