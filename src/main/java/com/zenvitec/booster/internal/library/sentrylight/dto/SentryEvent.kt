/*
 * Describes one Sentry event payload, with defaults for the id, platform, timestamp, level and
 * release. The secondary constructor turns a flag, text, user id, level, tags and throwable into
 * the primary fields. The default eventId is a random UUID with its four hyphens removed, which
 * leaves 32 hex characters.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import com.google.gson.annotations.SerializedName

/**
 * Event body sent to Sentry; the serialized names come from the SerializedName annotations, not the property
 * names.
 */
internal data class SentryEvent(
    @SerializedName("event_id")
    val eventId: String = UUID.randomUUID().toString().replace("-", ""),
    @SerializedName("platform")
    val platform: String = "java",
    @SerializedName("environment")
    val environment: String,
    @SerializedName("timestamp")
    val timestamp: String = synchronized(timestampFormat) { timestampFormat.format(Date(System.currentTimeMillis())) },
    @SerializedName("message")
    val message: SentryMessage,
    @SerializedName("culprit")
    val culprit: String?,
    @SerializedName("user")
    val user: SentryUser,
    @SerializedName("level")
    val level: String = SentryEventLevel.FATAL.value,
    @SerializedName("tags")
    val tags: JsonObject,
    @SerializedName("exception")
    val exception: SentryException,
    @SerializedName("release")
    val release: String = "com.zenvitec.buzz-booster@4.13.3",
) {
    /**
     * One shared SimpleDateFormat; it is not thread-safe, so every use synchronizes on it.
     */
    companion object {
        // 2020-01-12T15:27:16
        private val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            // GMT keeps the timestamp in UTC whatever the device zone is. The pattern has no
            // milliseconds and no zone suffix.
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    // development true gives "app-development" and false gives "production". The same message text
    // fills both message and culprit. The level's value replaces the FATAL default, and the
    // exception is built from the throwable's whole cause chain.
    constructor(
        development: Boolean,
        message: String?,
        userId: String?,
        level: SentryEventLevel,
        tags: JsonObject,
        throwable: Throwable
    ) : this(
        environment = if(development) "app-development" else "production",
        message = SentryMessage(message),
        culprit = message,
        user = SentryUser(userId),
        level = level.value,
        tags = tags,
        exception = SentryException.of(throwable)
    )
}
