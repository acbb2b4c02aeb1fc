/*
 * Groups publisher calls behind a Publisher holder whose RetrieveInitializer is built on first
 * access and then reused, sharing the holder's BehaviorContext.
 */
package com.zenrovel.cashblock.business.data.behavior.service.publisher

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.publisher.contract.RetrieveInitializer

object PublisherDataBehavior {

    class Publisher(private val behaviorContext: BehaviorContext) {
        val retrieveInitializer by lazy { RetrieveInitializer(behaviorContext) }
    }
}
