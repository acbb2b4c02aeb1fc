/*
 * Reports crashes and captured throwables through an injected SentryAPI and installs itself as the
 * process-wide uncaught exception handler. init builds the instance, which injects its API from a
 * config parsed from the dsn and then replaces the default handler while keeping the previous one.
 * Both uncaught exceptions and captureEvent go through sendEvent. sendEvent skips events without
 * qualifying stack frames and sends the rest asynchronously. It runs the completion callback after
 * a skip, a success or a failure, and for crashes that completion hands the throwable to the
 * previous handler. destroy restores that handler and clears pending sends.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent
import com.zenvitec.booster.internal.library.sentrylight.di.SentryScope
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import com.zenvitec.booster.internal.library.sentrylight.dto.mapper.SentryConfigMapper
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@SentryScope
class SentryLight private constructor(
    private val scheduler: Scheduler,
    dsn: String,
    private val debug: Boolean
) : Thread.UncaughtExceptionHandler {
    /**
     * Property initializers run before the init block, so this captures the handler that was
     * active before this instance replaced it; it may be null.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Set by Dagger injection in init; sendEvent checks isInitialized before using it.
     */
    internal lateinit var sentryAPI: SentryAPI

    private val disposables = CompositeDisposable()

    /**
     * Attached to every event; calling addTag again with an existing key overwrites that key's
     * value.
     */
    private val tags: JsonObject = JsonObject()

    var userId: String? = null

    fun addTag(key: String, value: String) {
        tags.addProperty(key, value)
    }

    init {
        val sentryConfig = SentryConfigMapper().of(dsn)
        DaggerSentryLightComponent.builder()
            .setSentryConfig(sentryConfig)
            .build()
            .inject(this)
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun sendEvent(
        throwable: Throwable,
        level: SentryEventLevel = SentryEventLevel.FATAL,
        onComplete: () -> Unit
    ) {
        // With no API there is nothing to send, so completion runs at once; for a crash this still
        // reaches the previous handler.
        if (!this::sentryAPI.isInitialized) {
            return onComplete()
        }

        val event = SentryEvent(debug, throwable.message, userId, level, tags, throwable)

        if (!isBoosterEvent(event)) {
            return onComplete()
        }

        val onStoreSuccess = StoreSuccessCallback(onComplete)
        val onStoreFailure = StoreFailureCallback(throwable, onComplete)

        val disposable = sentryAPI.sendEvent(event)
            .subscribeOn(scheduler)
            .subscribe(onStoreSuccess::invoke, onStoreFailure::invoke)
        // Kept so destroy can dispose of pending sends; a disposed send calls neither callback, so
        // its onComplete never runs.
        disposables.add(disposable)
    }

    // Only events whose stack trace passes through booster code outside this library are reported
    private fun isBoosterEvent(event: SentryEvent): Boolean {
        // A frame in module com.zenvitec.booster.ui qualifies, but
        // com.zenvitec.booster.internal.library.sentrylight.SentryLight does not because it
        // contains "sentrylight"; the first qualifying frame ends the search.
        event.exception.values.forEach { exceptionValue ->
            exceptionValue.stacktrace.frames.forEach { frame ->
                if (frame.module.contains("com.zenvitec.booster") && !frame.module.contains("sentrylight")) {
                    return true
                }
            }
        }
        return false
    }

    private fun passToDefaultHandler(t: Thread, e: Throwable) {
        defaultHandler?.uncaughtException(t, e)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        sendEvent(e) {
            passToDefaultHandler(t, e)
        }
    }

    companion object {
        @Volatile
        internal var instance: SentryLight? = null

        @JvmStatic
        fun init(dsn: String, debug: Boolean): SentryLight {
            // Each call constructs a new instance, whose init installs it as the default handler,
            // and replaces the stored reference.
            synchronized(this) {
                instance = SentryLight(Schedulers.io(), dsn, debug)
            }
            return instance!!
        }

        @JvmStatic
        fun captureEvent(throwable: Throwable, level: SentryEventLevel, onComplete: () -> Unit = NoOpCallback) {
            // When init has not run or destroy has cleared the instance, nothing happens and
            // onComplete is not called either.
            instance?.sendEvent(throwable, level, onComplete)
        }

        @JvmStatic
        fun destroy() {
            // Restores the handler captured at construction; with no instance, this sets the
            // default handler to null.
            Thread.setDefaultUncaughtExceptionHandler(instance?.defaultHandler)
            instance?.disposables?.clear()
            instance = null
        }
    }
}
