/*
 * Flattens an event's property map into string values. Simple scalars use toString(), while JSON
 * arrays or objects whose nested values are scalars or further containers are re-serialized
 * through Gson. A value that cannot be converted throws, so one bad property fails the whole map.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.google.gson.JsonParser
import java.net.URL
import java.util.Date
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class EventValueMapper {
    
    private val jsonParser = JsonParser()

    /**
     * Returns whether the given value is a simple type that is converted with toString().
     */
    private fun isSimpleValue(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }

        return when (obj) {
            is String, is Boolean, is Number, is Date, is URL, is UUID -> true
            else -> false
        }
    }

    /**
     * Returns false if the given JSON container holds any unsupported value, checked recursively.
     */
    private fun isSupportedJson(container: Any): Boolean {
        if (container is JSONArray) {
            for (j in 0 until container.length()) {
                val obj = container.get(j)
                if (!isSimpleValue(obj) && !isSupportedJson(obj)) {
                    return false
                }
            }
        }

        if (container is JSONObject) {
            container.keys().forEach {
                val obj = container.get(it)
                if (!isSimpleValue(obj) && !isSupportedJson(obj)) {
                    return false
                }
            }
        }

        return true
    }

    @Throws(RuntimeException::class)
    private fun valueToString(value: Any): String {
        if (isSimpleValue(value)) {
            return value.toString()
        }

        if (isSupportedJson(value)) {
            // Round-trips the container's JSON text through Gson, so an array holding 1 and "a"
            // yields the compact string [1,"a"].
            return jsonParser.parse(value.toString()).toString()
        }

        throw RuntimeException(value.toString() + " is not supported type")
    }

    fun eventValuesFrom(map: Map<String, Any>): Map<String, String> =
        eventValuesFrom(JSONObject(map))

    fun eventValuesFrom(jsonObject: JSONObject): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        if (jsonObject.keys() == JSONObject.NULL) {
            return properties
        }

        // Keys follow the JSONObject's iteration order; an exception from valueToString escapes
        // the whole call and discards the entries already collected.
        for (key in jsonObject.keys()) {
            val value = jsonObject.get(key)
            properties[key] = valueToString(value)
        }
        return properties
    }
}
