/*
 * Groups request wrappers by area: App and Settings each keep a BehaviorContext and build their
 * contract object on first access, reusing it afterwards.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.app.contract.PostEventLog
import com.zenrovel.cashblock.business.data.behavior.service.app.contract.settings.RetrieveSetting

internal object AppDataBehavior {
    internal class App(private val behaviorContext: BehaviorContext) {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads share one instance.
         */
        val postEventLog: PostEventLog by lazy { PostEventLog(behaviorContext) }
    }

    internal class Settings(private val behaviorContext: BehaviorContext) {
        val retrieveSetting: RetrieveSetting by lazy { RetrieveSetting(behaviorContext) }
    }
}
