/*
 * Keeps units in a ConcurrentHashMap keyed by their own id, so threads can read and write without
 * locking. Putting a unit whose id is already present replaces the older unit.
 */
package com.zenvitec.lib.unit.data.cache

import com.zenvitec.lib.unit.domain.model.BenefitUnit
import java.util.concurrent.ConcurrentHashMap

/**
 * Units by id, for as long as this cache lives.
 */
class MemoryCache {
    private val units = ConcurrentHashMap<String, BenefitUnit>()

    operator fun get(unitId: String): BenefitUnit? = units[unitId]

    fun put(unit: BenefitUnit) {
        units[unit.id] = unit
    }
}
