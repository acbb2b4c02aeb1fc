/*
 * Turns a tracked event into the row kept until it is sent. It checks the text fields, writes the
 * attributes as a JSON string with Gson and parses the unit id. For example, unitId "42" is stored
 * as 42, while "abc" or null becomes null.
 */
package com.zenvitec.bi.internal.data.model.mapper

import com.zenvitec.bi.internal.data.model.event.Event
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.google.gson.Gson

internal class EventEntityMapper {
    private val gson = Gson()

    /**
     * An event without a type or name, or whose attributes cannot be written as JSON, is not
     * stored (null). A unit id that is not a number is stored as no unit.
     */
    fun transform(event: Event): EventEntity? {
        // Blank means empty or whitespace only, so a name of " " counts as missing.
        if (event.type.isBlank() || event.name.isBlank()) return null
        val attributes = try {
            gson.toJson(event.attributes)
        } catch (e: RuntimeException) {
            return null
        }
        return EventEntity(
            unitId = event.unitId?.toLongOrNull(),
            type = event.type,
            name = event.name,
            attributes = attributes,
            createdAt = event.createdAt
        )
    }
}
