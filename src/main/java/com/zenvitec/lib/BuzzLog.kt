/*
 * A thin wrapper over android.util.Log. Every level goes through log, which puts a BZ prefix on
 * the tag, and the overloads that take a throwable add its stack trace text to the message.
 */
package com.zenvitec.lib

import android.util.Log

object BuzzLog {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        // Example: tag Net becomes BZ Net; Log.println takes no throwable, so the stack trace is
        // joined into the text.
        Log.println(priority, "BZ $tag", message)
    }

    @JvmStatic
    fun v(tag: String, message: String) = log(Log.VERBOSE, tag, message)

    @JvmStatic
    fun d(tag: String, message: String) = log(Log.DEBUG, tag, message)

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable?) =
        log(Log.DEBUG, tag, message + '\n' + Log.getStackTraceString(throwable))

    @JvmStatic
    fun i(tag: String, message: String) = log(Log.INFO, tag, message)

    @JvmStatic
    fun i(tag: String, message: String, throwable: Throwable?) =
        log(Log.INFO, tag, message + '\n' + Log.getStackTraceString(throwable))

    @JvmStatic
    fun w(tag: String, message: String) = log(Log.WARN, tag, message)

    @JvmStatic
    fun w(tag: String, message: String, throwable: Throwable?) =
        log(Log.WARN, tag, message + '\n' + Log.getStackTraceString(throwable))

    @JvmStatic
    fun e(tag: String, message: String) = log(Log.ERROR, tag, message)

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) =
        log(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(throwable))

    /**
     * The forms that take only a throwable log the stack trace as the whole message.
     */
    @JvmStatic
    fun e(tag: String, throwable: Throwable?) = log(Log.ERROR, tag, Log.getStackTraceString(throwable))

    @JvmStatic
    fun d(tag: String, throwable: Throwable?) = log(Log.DEBUG, tag, Log.getStackTraceString(throwable))
}
