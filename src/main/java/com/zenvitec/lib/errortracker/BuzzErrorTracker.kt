/*
 * Builds an error tracker with its own Sentry scopes, kept apart from the global SDK instance.
 * Construction first starts the global SDK, but only when none is running, with options that blank
 * the DSN. It then creates private Scopes over freshly configured options that carry the real DSN.
 * Finally it registers each configured integration against those scopes, so cache sending and the
 * uncaught-exception handler report through this tracker.
 */
package com.zenvitec.lib.errortracker

import android.content.Context
import io.sentry.IScopes
import io.sentry.android.core.SentryAndroid
import io.sentry.Sentry
import io.sentry.Scopes
import io.sentry.NoOpScopes
import io.sentry.NoOpLogger

class BuzzErrorTracker(context: Context, dsn: String) {
    private val sentryHub: IScopes

    init {
        val configurator = BuzzSentryOptionsConfigurator(context, dsn, NoOpLogger.getInstance())

        // Equality with the no-op scopes means the global SDK has not been initialized yet, so an
        // existing app-level Sentry setup is left as it is.
        if (Sentry.getCurrentScopes() == NoOpScopes.getInstance()) {
            SentryAndroid.init(context) { configurator.configureForInit(it) }
        }

        val options = configurator.createConfiguredOptions()
        sentryHub = Scopes(io.sentry.Scope(options), io.sentry.Scope(options), io.sentry.Scope(options).apply { bindClient(io.sentry.SentryClient(options)) }, "BuzzErrorTracker")

        // Runs after the scopes exist because each integration's register call receives the hub.
        installIntegrations(sentryHub)
    }

    private fun installIntegrations(hub: IScopes) {
        for (integration in hub.getOptions().getIntegrations()) {
            integration.register(hub, hub.getOptions())
        }
    }

    fun addTag(key: String, value: String) {
        // The tag is set on this tracker's private hub, not on the global scope.
        sentryHub.configureScope { scope -> scope.setTag(key, value) }
    }

    companion object {
        @JvmStatic
        fun init(context: Context, sentryDSN: String): BuzzErrorTracker {
            return BuzzErrorTracker(context, sentryDSN)
        }
    }
}
