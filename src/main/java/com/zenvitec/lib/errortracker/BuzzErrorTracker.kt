package com.zenvitec.lib.errortracker

import android.content.Context
import io.sentry.IHub
import io.sentry.android.core.j1_2
import io.sentry.d3
import io.sentry.h0_2
import io.sentry.u1_2
import io.sentry.v1_2

class BuzzErrorTracker(context: Context, dsn: String) {
    private val sentryHub: IHub

    init {
        val configurator = BuzzSentryOptionsConfigurator(context, dsn, v1_2.a())

        // The default global setup runs only under this condition, and configureForInit blanks its
        // DSN so it stays silent.
        if (d3.m() == u1_2.b()) {
            j1_2.f(context) { configurator.configureForInit(it) }
        }

        val options = configurator.createConfiguredOptions()
        // Events go through this private hub, not the global one, so they use the configured DSN
        // and filter.
        sentryHub = h0_2(options)

        installIntegrations(sentryHub)
    }

    private fun installIntegrations(hub: IHub) {
        // Integrations are registered on the options but only become active once each one is given
        // the hub here.
        for (integration in hub.q().getIntegrations()) {
            integration.i(hub, hub.q())
        }
    }

    fun addTag(key: String, value: String) {
        // The tag is set on the global scope, not on this tracker's private hub.
        d3.i { scope -> scope.a(key, value) }
    }

    companion object {
        @JvmStatic
        fun init(context: Context, sentryDSN: String): BuzzErrorTracker {
            return BuzzErrorTracker(context, sentryDSN)
        }
    }
}
