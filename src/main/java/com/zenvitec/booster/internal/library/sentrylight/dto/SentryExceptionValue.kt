package com.zenvitec.booster.internal.library.sentrylight.dto

import yb.c_2

/**
 * One throwable in the chain; value and module may be null when the message or package is absent.
 */
internal data class SentryExceptionValue(
    @c_2("type")
    val type: String,
    @c_2("value")
    val value: String? = null,
    @c_2("module")
    val module: String? = null,
    @c_2("stacktrace")
    val stacktrace: SentryStackTrace,
)
