/*
 * Shared, lazily built function object returning fixed log text, reported when logging an
 * exception outcome itself throws.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class LogExceptionErrorMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "onPostExecute -> logException -> exception"
    }

    companion object {
        val instance: LogExceptionErrorMessage by lazy { LogExceptionErrorMessage() }
    }
}
