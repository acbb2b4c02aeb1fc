/*
 * Matches the server's string against the UnitType names. For example, "lockscreen" gives
 * LOCKSCREEN, and null matches nothing.
 */
package com.zenvitec.lib.unit.data.mapper

import com.zenvitec.lib.unit.domain.model.UnitType

class UnitTypeMapper {
    /**
     * The server's name of the type, in any case; an unknown or missing one is UNKNOWN.
     */
    fun transform(unitType: String?): UnitType =
        UnitType.values().firstOrNull { it.name.equals(unitType, ignoreCase = true) } ?: UnitType.UNKNOWN
}
