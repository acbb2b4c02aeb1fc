/*
 * Holds one throwable's frames in stack order, top frame first.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

internal data class SentryStackTrace(
    @SerializedName("frames")
    val frames: List<SentryStackTraceFrame>,
)
