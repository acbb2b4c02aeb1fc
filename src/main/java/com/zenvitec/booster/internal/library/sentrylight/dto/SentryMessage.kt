package com.zenvitec.booster.internal.library.sentrylight.dto

import yb.c_2

/**
 * Wraps the text so it serializes as a nested object; null text is allowed.
 */
internal data class SentryMessage(
    @c_2("message")
    val message: String?,
)
