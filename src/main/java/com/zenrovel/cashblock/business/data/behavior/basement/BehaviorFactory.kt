/*
 * Base for response parsers: a subclass needs a no-argument constructor and fills its own result
 * in mapper.
 */
package com.zenrovel.cashblock.business.data.behavior.basement

/**
 * A response parser: built by the executor from its class, then fed the response body.
 */
abstract class BehaviorFactory {
    abstract fun mapper(responseValue: String)
}
