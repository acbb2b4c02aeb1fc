/*
 * Converts between dates and strings with SimpleDateFormat, building a fresh formatter per call
 * and pinning it to UTC or GMT so results do not depend on the device time zone.
 */
package com.zenvitec.booster.internal.library.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats epoch milliseconds in UTC, for example 0 becomes "1970-01-01T00:00:00.000Z". SSS prints
 * milliseconds with three digits.
 */
fun Long.formattedString(): String {
    val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val sdf = SimpleDateFormat(pattern, Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}

fun String.isDateFormat(): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("GMT")

    // parse throws ParseException on text it cannot read rather than returning null, and ignores
    // text after the date.
    return dateFormat.parse(this) != null
}

fun String.toDateWithoutTimezone(): Date {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    // An unparsable result of null falls back to the current time.
    return dateFormat.parse(this) ?: Date()
}

/**
 * Date(0) becomes "1970년 01월 01일".
 */
fun Date.toKoKRRepresentation(): String {
    val dateFormat = SimpleDateFormat("yyyy'년' MM'월' dd'일'", Locale.KOREA)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(this)
}
