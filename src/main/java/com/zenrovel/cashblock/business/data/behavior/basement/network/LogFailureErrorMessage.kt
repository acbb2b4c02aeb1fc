/*
 * Shared, lazily built function object returning fixed log text, reported when logging a failed
 * response itself throws.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class LogFailureErrorMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "onPostExecute -> logFailure -> exception"
    }

    companion object {
        val instance: LogFailureErrorMessage by lazy { LogFailureErrorMessage() }
    }
}
