/*
 * Supplies, through one lazily created shared instance, the fixed log text used when building an
 * HTTP connection fails.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class CreateConnectionErrorMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "createURLConnection -> exception"
    }

    companion object {
        val instance: CreateConnectionErrorMessage by lazy { CreateConnectionErrorMessage() }
    }
}
