/*
 * Severity levels, each with the lowercase string value it carries.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

enum class SentryEventLevel(val value: String) {
    FATAL("fatal"),
    ERROR("error"),
    WARNING("warning"),
    INFO("info"),
    DEBUG("debug"),
}
