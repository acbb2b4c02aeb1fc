package com.zenvitec.lib.errortracker

import android.content.Context
import com.zenvitec.lib.errortracker.android.core.AndroidLogger
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.a3
import io.sentry.b0_2
import io.sentry.cache.e_2
import io.sentry.config.h_2
import io.sentry.f4
import io.sentry.p0_2
import io.sentry.r4
import io.sentry.z_2
import java.io.File

class BuzzSentryOptionsConfigurator(
    private val context: Context,
    private val dsn: String,
    private val logger: p0_2 = AndroidLogger(),
) {
    fun createConfiguredOptions(): r4 {
        val options = r4()
        options.setLogger(logger)

        configureCache(context, options)
        configureBeforeSend(options)

        // Options read from the environment are merged last, so they can override the values set
        // before this point.
        val envOptions = z_2.g(h_2.a(), logger)
        envOptions.K(dsn)
        envOptions.O(true)
        options.merge(envOptions)

        return options
    }

    private fun configureCache(context: Context, options: r4) {
        // Cached envelopes live in a dedicated subfolder of the app cache directory.
        options.setCacheDirPath(File(context.cacheDir, "buzzsentry").absolutePath)
        if (!options.getCacheDirPath().isNullOrEmpty()) {
            // The directory is created before the disk cache is built on top of it.
            options.getCacheDirPath()?.let { File(it) }?.mkdirs()
            options.setEnvelopeDiskCache(e_2.A(options))
        }

        val sendCachedEnvelopeFireAndForgetIntegration = SendCachedEnvelopeFireAndForgetIntegration(
            a3 { cacheDirPathOf(options) }
        )
        options.addIntegration(sendCachedEnvelopeFireAndForgetIntegration)
    }

    private fun configureBeforeSend(options: r4) {
        // Returning null drops the event, so only events carrying a com.zenvitec stack frame are
        // sent.
        options.setBeforeSend { event, hint -> dropNonZenvitecEvents(event, hint) }
    }

    fun configureForInit(options: r4) {
        // An empty DSN keeps the default SDK initialization from sending events
        options.setDsn("")
    }

    companion object {
        private fun cacheDirPathOf(options: r4): String? {
            return options.getCacheDirPath()
        }

        private fun dropNonZenvitecEvents(event: f4, hint: b0_2): f4? {
            return if (ExceptionUtils.isZenvitecEvent(event)) event else null
        }
    }
}
