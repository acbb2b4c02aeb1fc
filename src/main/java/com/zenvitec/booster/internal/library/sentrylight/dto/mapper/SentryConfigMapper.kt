/*
 * Splits a DSN into a SentryConfig with Android's Uri parser.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto.mapper

import android.net.Uri
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig

/**
 * Reads a DSN of the form scheme://key@host/projectId.
 */
internal class SentryConfigMapper {
    fun of(dsn: String): SentryConfig {
        val uri = Uri.parse(dsn)
        return SentryConfig(
            sentryKey = uri.userInfo ?: "",
            host = uri.host ?: "",
            projectId = uri.lastPathSegment ?: "",
        )
    }
}
