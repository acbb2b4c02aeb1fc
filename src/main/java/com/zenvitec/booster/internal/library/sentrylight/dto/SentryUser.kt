/*
 * User attached to an event; the id may be null.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

internal data class SentryUser(
    @SerializedName("id")
    val id: String?,
)
