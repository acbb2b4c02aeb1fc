/*
 * Builds the Sentry options used by the tracker's private scopes. It sets the logger and an
 * on-disk envelope cache under the app cache directory. It adds an integration that sends cached
 * envelopes and a beforeSend filter that keeps only events from com.zenvitec code. It then merges
 * in the DSN and external properties. configureForInit serves the separate global SDK
 * initialization and only blanks that DSN.
 */
package com.zenvitec.lib.errortracker

import android.content.Context
import com.zenvitec.lib.errortracker.android.core.AndroidLogger
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SendFireAndForgetEnvelopeSender
import io.sentry.Hint
import io.sentry.cache.EnvelopeCache
import io.sentry.config.PropertiesProviderFactory
import io.sentry.SentryEvent
import io.sentry.ILogger
import io.sentry.SentryOptions
import io.sentry.ExternalOptions
import java.io.File

class BuzzSentryOptionsConfigurator(
    private val context: Context,
    private val dsn: String,
    private val logger: ILogger = AndroidLogger(),
) {
    fun createConfiguredOptions(): SentryOptions {
        val options = SentryOptions()
        options.setLogger(logger)

        configureCache(context, options)
        configureBeforeSend(options)

        // The DSN and the uncaught-exception handler are set after the properties are loaded, so
        // these two values replace any from properties when merged into the options.
        val envOptions = ExternalOptions.from(PropertiesProviderFactory.create(), logger)
        envOptions.setDsn(dsn)
        envOptions.setEnableUncaughtExceptionHandler(true)
        options.merge(envOptions)

        return options
    }

    private fun configureCache(context: Context, options: SentryOptions) {
        options.setCacheDirPath(File(context.cacheDir, "buzzsentry").absolutePath)
        if (!options.getCacheDirPath().isNullOrEmpty()) {
            // Creates the directory before EnvelopeCache is built on it; if it already exists,
            // nothing changes.
            options.getCacheDirPath()?.let { File(it) }?.mkdirs()
            options.setEnvelopeDiskCache(EnvelopeCache.create(options))
        }

        val sendCachedEnvelopeFireAndForgetIntegration = SendCachedEnvelopeFireAndForgetIntegration(
            SendFireAndForgetEnvelopeSender { cacheDirPathOf(options) }
        )
        options.addIntegration(sendCachedEnvelopeFireAndForgetIntegration)
    }

    private fun configureBeforeSend(options: SentryOptions) {
        // Returning null drops the event, so only events carrying a com.zenvitec stack frame are
        // sent.
        options.setBeforeSend { event, hint -> dropNonZenvitecEvents(event, hint) }
    }

    fun configureForInit(options: SentryOptions) {
        // An empty DSN keeps the default SDK initialization from sending events
        options.setDsn("")
    }

    companion object {
        private fun cacheDirPathOf(options: SentryOptions): String? {
            return options.getCacheDirPath()
        }

        private fun dropNonZenvitecEvents(event: SentryEvent, hint: Hint): SentryEvent? {
            return if (ExceptionUtils.isZenvitecEvent(event)) event else null
        }
    }
}
