/*
 * Turns a stored event back into the form sent to the server by parsing its attributes JSON into a
 * map with Gson. All other fields are copied unchanged, since the numeric unit id was already
 * parsed when the event was stored.
 */
package com.zenvitec.bi.internal.data.model.mapper

import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

internal class EventDtoMapper {
    private val gson = Gson()
    private val attributesType = object : TypeToken<Map<String, Any>>() {}.type

    /**
     * A stored event whose attributes no longer read as a JSON object is not sent (null).
     */
    fun transform(entity: EventEntity): EventDto? {
        val attributes: Map<String, Any> = try {
            // Empty text or a JSON null makes Gson return null, which also drops the event. Gson
            // reads numbers in an untyped map as Double, so an attribute stored as 3 comes back as
            // 3.0.
            gson.fromJson<Map<String, Any>>(entity.attributes, attributesType) ?: return null
        } catch (e: JsonParseException) {
            return null
        }
        return EventDto(entity.unitId, entity.type, entity.name, attributes, entity.createdAt)
    }
}
