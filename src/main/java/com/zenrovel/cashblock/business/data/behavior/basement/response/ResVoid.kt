/*
 * Response type whose mapper ignores the response text and whose result is always Unit.
 */
package com.zenrovel.cashblock.business.data.behavior.basement.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory

internal class ResVoid : BehaviorFactory() {

    val result: Unit

    init {
        this.result = Unit
    }

    override fun mapper(responseValue: String) {
    }
}
