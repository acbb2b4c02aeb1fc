/*
 * Sorts RxJava errors that had no subscriber left to receive them. An UndeliverableException is
 * unwrapped to its cause first. I/O and interruption errors are then dropped. Null-pointer,
 * illegal-argument and illegal-state errors are passed to the current thread's uncaught-exception
 * handler. Everything else is logged as a warning.
 */
package com.zenvitec.sdk

import com.zenvitec.lib.BuzzLog

import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.net.SocketException

/**
 * Implementing (Throwable) -> Unit lets the object be called like a function, as
 * delegateRxErrorHandler does.
 */
internal object RxErrorHandler : (Throwable) -> Unit {
    fun handleError(throwable: Throwable) {
        val error: Throwable? =
            if (throwable is UndeliverableException) {
                throwable.cause
            } else {
                throwable
            }

        when (error) {
            is IOException, is SocketException, is InterruptedException,
            -> return
            is NullPointerException, is IllegalArgumentException,
            -> {
                // The call is skipped when the thread has no uncaught-exception handler set.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(),
                    error,
                )
            }
            is IllegalStateException -> {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(),
                    error,
                )
            }
            else -> {
                BuzzLog.w("ZenvitecSdk", "Undeliverable exception received: ", error!!)
            }
        }
    }

    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }
}
