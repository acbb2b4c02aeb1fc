/*
 * Gson flattens the object into a JSON tree, and each top-level entry becomes one string field.
 */
package com.zenvitec.lib.paramsbuilder

import com.google.gson.Gson

/**
 * Turns a request object into the form fields sent to the server: one field per non-null
 * property, named as its serialized name, with the value as text.
 */
class ParamsBuilder<T : Any>(private val gson: Gson = Gson()) {
    /**
     * asJsonObject requires the request to serialize to a JSON object, and asString fails on
     * nested objects, so request properties are expected to be flat values.
     */
    fun build(request: T): Map<String, String> =
        gson.toJsonTree(request).asJsonObject.entrySet()
            .filter { !it.value.isJsonNull }
            .associate { it.key to it.value.asString }
}
