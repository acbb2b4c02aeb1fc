/*
 * Lazily created shared function object returning the fixed log text for a request task that fails
 * to start.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class ExecuteErrorMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "execute # exception #"
    }

    companion object {
        val instance: ExecuteErrorMessage by lazy { ExecuteErrorMessage() }
    }
}
