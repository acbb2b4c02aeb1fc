/*
 * Adapts the Sentry SDK's ILogger interface to BuzzLog under the tag "Sentry". Each overload
 * formats its message with the given args, then picks a BuzzLog priority or method from the
 * SentryLevel.
 */
package com.zenvitec.lib.errortracker.android.core

import android.util.Log
import com.zenvitec.lib.BuzzLog
import io.sentry.ILogger
import io.sentry.SentryLevel

@Suppress("UnstableApiUsage")
class AndroidLogger : ILogger {
    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        // Args are filled in before logging, e.g. "Sent %d events" with 3 logs "Sent 3 events".
        BuzzLog.log(toLogPriority(level), TAG, message.format(*args))
    }

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        log(level, message.format(*args), throwable)
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        // A null throwable is replaced by a placeholder RuntimeException, so every BuzzLog call
        // below gets a non-null cause.
        val cause = throwable ?: RuntimeException("No throwable")

        when (level) {
            SentryLevel.INFO -> BuzzLog.i(TAG, message, cause)
            SentryLevel.WARNING -> BuzzLog.w(TAG, message, cause)
            SentryLevel.ERROR -> BuzzLog.e(TAG, message, cause)
            // FATAL shares BuzzLog.e with ERROR here, while toLogPriority maps FATAL to
            // Log.ASSERT.
            SentryLevel.FATAL -> BuzzLog.e(TAG, message, cause)
            SentryLevel.DEBUG -> BuzzLog.d(TAG, message, cause)
            else -> BuzzLog.d(TAG, message, cause)
        }
    }

    override fun isEnabled(level: SentryLevel?): Boolean = true

    @Suppress("UnstableApiUsage")
    private fun toLogPriority(sentryLevel: SentryLevel): Int =
        when (sentryLevel) {
            SentryLevel.INFO -> Log.INFO
            SentryLevel.WARNING -> Log.WARN
            SentryLevel.FATAL -> Log.ASSERT
            else -> Log.DEBUG
        }

    companion object {
        private const val TAG = "Sentry"
    }
}
