/*
 * Decides whether a Sentry event comes from com.zenvitec code: it qualifies when any of its
 * exceptions has a stack frame whose module name contains com.zenvitec. A null event, a missing
 * exception list, stack trace or frames, or frames without a module all count as no match.
 */
package com.zenvitec.lib.errortracker

import io.sentry.SentryEvent
import io.sentry.protocol.SentryException

internal class ExceptionUtils {
    companion object {
        fun isZenvitecEvent(event: SentryEvent?): Boolean {
            val exceptions = event?.getExceptions()
            exceptions?.forEach { exception ->
                if (isZenvitecException(exception)) {
                    // This return leaves isZenvitecEvent itself, not just the forEach lambda,
                    // ending the scan at the first match.
                    return true
                }
            }
            return false
        }

        fun isZenvitecException(exception: SentryException): Boolean {
            val stackFrames = exception.getStacktrace()?.getFrames()
            stackFrames?.forEach { frame ->
                val module = frame.getModule()
                if (module != null && module.contains("com.zenvitec")) {
                    return true
                }
            }
            return false
        }
    }
}
