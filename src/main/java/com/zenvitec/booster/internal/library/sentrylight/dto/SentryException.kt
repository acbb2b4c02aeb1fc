/*
 * Turns a throwable and its cause chain into Sentry's exception list, with one value per throwable
 * that has stack frames, starting from the outermost.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

internal data class SentryException(
    @SerializedName("values")
    val values: List<SentryExceptionValue>,
) {
    companion object {
        /**
         * A null throwable yields an empty values list. A RuntimeException wrapping an
         * IOException, both with frames, yields [RuntimeException, IOException].
         */
        fun of(throwable: Throwable?): SentryException {
            return SentryException(
                values = mutableListOf<SentryExceptionValue>().also { list ->
                    var theThrowable: Throwable? = throwable

                    while (theThrowable != null) {
                        // A throwable without frames is left out, but its cause is still visited.
                        if (theThrowable.stackTrace.isNullOrEmpty()) {
                            theThrowable = theThrowable.cause
                            continue
                        }

                        // Type is the simple class name and module is the package name. Frames
                        // keep stack order, top first, and lineNo is null for zero or negative
                        // line numbers, which mark unknown or native lines.
                        list.add(
                            SentryExceptionValue(
                                type = theThrowable.javaClass.simpleName,
                                value = theThrowable.message,
                                module = theThrowable.javaClass.`package`?.name,
                                stacktrace = SentryStackTrace(
                                    frames = mutableListOf<SentryStackTraceFrame>().also { stackFrames ->
                                        theThrowable.stackTrace.forEach { stackTraceElement ->
                                            stackFrames.add(
                                                SentryStackTraceFrame(
                                                    fileName = stackTraceElement.fileName,
                                                    className = stackTraceElement.className,
                                                    functionName = stackTraceElement.methodName,
                                                    lineNo = if (stackTraceElement.lineNumber > 0) stackTraceElement.lineNumber else null
                                                )
                                            )
                                        }
                                    }.toList()
                                )
                            )
                        )

                        // Moves to the next cause, and the loop ends when cause is null.
                        theThrowable = theThrowable.cause
                    }
                }.toList()
            )
        }
    }
}
