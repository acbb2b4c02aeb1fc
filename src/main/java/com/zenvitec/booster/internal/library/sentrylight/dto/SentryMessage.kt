/*
 * Wraps the event text. A null message is omitted, because this Gson does not serialize nulls.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

internal data class SentryMessage(
    @SerializedName("message")
    val message: String?,
)
