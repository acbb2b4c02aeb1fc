/*
 * Sends a tag-prefixed error through the global Sentry SDK, not through a BuzzErrorTracker's
 * private scopes.
 */
package com.zenvitec.lib.errortracker

import io.sentry.Sentry

object BuzzRemoteLog {
    class UnknownError(tag: String, message: String) : Exception("$tag: $message")

    fun sendUnknownError(unknownError: UnknownError) {
        Sentry.captureException(
            unknownError
        )
    }
}
