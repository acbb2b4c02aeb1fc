/*
 * Holds the key, host and project id read by the network module.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

internal data class SentryConfig(
    val sentryKey: String,
    val host: String,
    val projectId: String,
)
