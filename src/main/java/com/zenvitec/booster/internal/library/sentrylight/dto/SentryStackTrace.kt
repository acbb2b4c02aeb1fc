package com.zenvitec.booster.internal.library.sentrylight.dto

import yb.c_2

/**
 * Frames in the order returned by Throwable.stackTrace, innermost call first.
 */
internal data class SentryStackTrace(
    @c_2("frames")
    val frames: List<SentryStackTraceFrame>,
)
