/*
 * Shared, lazily built function object returning fixed log text, reported when logging a
 * successful response itself throws.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class LogSuccessErrorMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "onPostExecute -> logSuccess -> exception"
    }

    companion object {
        val instance: LogSuccessErrorMessage by lazy { LogSuccessErrorMessage() }
    }
}
