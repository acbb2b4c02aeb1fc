/*
 * Shared, lazily built function object returning fixed log text for a failure body that cannot be
 * parsed as a JSON object.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.network

internal class MakeResponseFailureMessage private constructor() : () -> String {
    override fun invoke(): String {
        return "makeResponseFailure # exception #"
    }

    companion object {
        val instance: MakeResponseFailureMessage by lazy { MakeResponseFailureMessage() }
    }
}
