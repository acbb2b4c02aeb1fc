/*
 * Checks that ExceptionUtils marks an event as the SDK's when one stack frame lies in the
 * library's own package, and not for app or platform frames, a null module, an event without
 * exceptions or a null event.
 */
package com.zenvitec.lib.errortracker

import io.sentry.SentryEvent
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExceptionUtilsTest {
    /**
     * A null argument becomes a frame with no module, so the second case also checks that such
     * frames are passed over without failing.
     */
    private fun event(vararg modules: String?) = SentryEvent().apply {
        exceptions = listOf(SentryException().apply {
            stacktrace = SentryStackTrace(modules.map { m -> SentryStackFrame().apply { module = m } })
        })
    }

    @Test
    fun `only events with an SDK frame are the SDK's`() {
        assertTrue(ExceptionUtils.isZenvitecEvent(event("android.os.Looper", "com.zenvitec.lib.BuzzLog")))
        assertFalse(ExceptionUtils.isZenvitecEvent(event("com.prinenia.ezmobile.MainActivity", null)))
        assertFalse(ExceptionUtils.isZenvitecEvent(SentryEvent()))
        assertFalse(ExceptionUtils.isZenvitecEvent(null))
    }
}
