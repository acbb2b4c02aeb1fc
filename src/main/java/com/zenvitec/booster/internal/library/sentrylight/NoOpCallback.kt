/*
 * Provides a shared callback that does nothing, used as the default completion for captured
 * events.
 */
package com.zenvitec.booster.internal.library.sentrylight

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        /* no op */
    }
}
