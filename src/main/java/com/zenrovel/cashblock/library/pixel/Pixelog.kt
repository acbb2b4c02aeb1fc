/*
 * Writes log lines under the shared tag PixelSettings.SourceName, with each instance prefixing its
 * keyword. Every call reads PixelSettings.allowLog when it runs, so a later switch change affects
 * loggers that already exist. The overloads without an error pass null as the throwable.
 */
package com.zenrovel.cashblock.library.pixel

import android.util.Log

/**
 * Module logger: each line carries the keyword and source name; nothing is built or printed unless
 * logging is allowed (manifest flag or [PixelLinker.config]).
 */
class Pixelog(private val keyword: String) {

    fun info(sourceName: String, message: () -> String) = info(null, sourceName, message)

    fun info(error: Throwable?, sourceName: String, message: () -> String) {
        if (PixelSettings.allowLog) Log.i(PixelSettings.SourceName, "[$keyword:$sourceName] ${message()}", error)
    }

    fun error(sourceName: String, message: () -> String) = error(null, sourceName, message)

    fun error(error: Throwable?, sourceName: String, message: () -> String) {
        if (PixelSettings.allowLog) Log.e(PixelSettings.SourceName, "[$keyword:$sourceName] ${message()}", error)
    }

    companion object {
        /**
         * print never checks allowLog and always logs at info level, with the source name alone
         * and no keyword.
         */
        fun print(sourceName: String, message: () -> String) {
            Log.i(PixelSettings.SourceName, "[$sourceName] ${message()}")
        }
    }
}
