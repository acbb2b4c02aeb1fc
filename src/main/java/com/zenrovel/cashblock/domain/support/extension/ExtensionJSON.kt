/*
 * Wraps org.json lookups so that each typed read checks has and isNull before its opt call, which
 * returns the caller's default for an absent or JSON-null field; the object and array reads return
 * null instead.
 */
package com.zenrovel.cashblock.domain.support.extension

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Typed reads of a JSON field; a missing, null or mistyped field gives the default instead of
 * throwing.
 */
fun JSONObject.toStringValue(key: String, defValue: String = ""): String =
    if (has(key) && !isNull(key)) optString(key, defValue) else defValue

/**
 * optInt coerces values: the text "42" gives 42, and 4.9 is truncated to 4; non-numeric text gives
 * defValue.
 */
fun JSONObject.toIntValue(key: String, defValue: Int = 0): Int =
    if (has(key) && !isNull(key)) optInt(key, defValue) else defValue

fun JSONObject.toLongValue(key: String, defValue: Long = 0L): Long =
    if (has(key) && !isNull(key)) optLong(key, defValue) else defValue

/**
 * Reads the value as a double and narrows it, so 1.5 becomes 1.5f; a non-numeric value falls back
 * to defValue.
 */
fun JSONObject.toFloatValue(key: String, defValue: Float = 0f): Float =
    if (has(key) && !isNull(key)) optDouble(key, defValue.toDouble()).toFloat() else defValue

fun JSONObject.toBooleanValue(key: String, defValue: Boolean = false): Boolean =
    if (has(key) && !isNull(key)) optBoolean(key, defValue) else defValue

/**
 * Unlike the value readers, these return null rather than a default when the field is missing or
 * has another type.
 */
fun JSONObject.toJSONObjectValue(key: String): JSONObject? = optJSONObject(key)

fun JSONObject.toJSONArrayValue(key: String): JSONArray? = optJSONArray(key)

/**
 * Parses an ISO-8601 text field; null when the field is missing or not a date.
 */
fun JSONObject.toDateTimeValue(key: String): DateTime? =
    toStringValue(key).takeIf { it.isNotEmpty() }?.let { runCatching { DateTime.parse(it) }.getOrNull() }

/**
 * Runs the block for each object of the array, in order; entries that are not objects are skipped.
 */
fun JSONArray.until(block: (JSONObject) -> Unit) {
    // Walks indexes 0 until length, so an empty array runs the block zero times.
    for (index in 0 until length()) {
        optJSONObject(index)?.let(block)
    }
}
