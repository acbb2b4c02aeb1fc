/*
 * Converts events between the domain model, Room rows and JSON request bodies. Values are stored
 * in the database as a Gson JSON string and are sent in the body as flat top-level properties.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.library.date.formattedString
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal fun Event.toBody(): JsonObject {
    return JsonObject().apply {
        if (userId != null) {
            addProperty("user_id", userId)
        }
        addProperty("event_name", eventName)
        addProperty("event_time", createdAt.formattedString())
        addProperty("event_id", id)
        // Value keys are added after the fixed fields, so a key such as event_id overwrites that
        // field.
        eventValues.forEach {
            addProperty(it.key, it.value.toString())
        }
    }
}

internal fun Event.toLocalDto(): EventLocalDto {
    // fetchedAt starts at 0 for newly stored events.
    return EventLocalDto(id, userId, eventName, Gson().toJson(eventValues), createdAt, 0)
}

internal fun EventLocalDto.toModel(): Event {
    val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
    return Event(userId, name, Gson().fromJson(values, mapType), id, createdAt)
}

internal fun List<Event>.toBody() = JsonArray().apply {
    this@toBody.forEach {
        add(it.toBody())
    }
}
