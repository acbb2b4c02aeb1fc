/*
 * Shared, lazily built function object returning fixed log text for a request whose method
 * resolves to NONE.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class UnsupportedMethodMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "execute error http method 'none'"
    }

    companion object {
        val instance: UnsupportedMethodMessage by lazy { UnsupportedMethodMessage() }
    }
}
