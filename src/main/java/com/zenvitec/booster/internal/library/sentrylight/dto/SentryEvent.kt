package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.l_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import yb.c_2

/**
 * Event body sent to Sentry; the serialized names come from the c_2 annotations, not the property
 * names.
 */
internal data class SentryEvent(
    @c_2("event_id")
    val eventId: String = UUID.randomUUID().toString().replace("-", ""),
    @c_2("platform")
    val platform: String = "java",
    @c_2("environment")
    val environment: String,
    @c_2("timestamp")
    val timestamp: String = timestampFormat.format(Date(System.currentTimeMillis())),
    @c_2("message")
    val message: SentryMessage,
    @c_2("culprit")
    val culprit: String?,
    @c_2("user")
    val user: SentryUser,
    @c_2("level")
    val level: String = SentryEventLevel.FATAL.value,
    @c_2("tags")
    val tags: l_2,
    @c_2("exception")
    val exception: SentryException,
    @c_2("release")
    val release: String = "com.zenvitec.buzz-booster@4.13.3",
) {
    /**
     * One shared SimpleDateFormat; it is not thread-safe, so concurrent event creation shares its
     * state.
     */
    companion object {
        // 2020-01-12T15:27:16
        private val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            // Timestamps are written in GMT with no zone suffix, so the formatter's zone must stay
            // fixed.
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    /**
     * Convenience constructor: the message doubles as the culprit, and the environment is picked
     * from the development flag.
     */
    constructor(
        development: Boolean,
        message: String?,
        userId: String?,
        level: SentryEventLevel,
        tags: l_2,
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
