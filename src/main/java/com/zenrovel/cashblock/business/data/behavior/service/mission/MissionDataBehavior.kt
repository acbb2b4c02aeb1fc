/*
 * Groups the mission request callers under one holder that passes its single BehaviorContext to
 * each of them.
 */
package com.zenrovel.cashblock.business.data.behavior.service.mission

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.mission.contract.PostAction
import com.zenrovel.cashblock.business.data.behavior.service.mission.contract.RetrieveUser

internal object MissionDataBehavior {

    class Mission(private val behaviorContext: BehaviorContext) {
        /**
         * Built once on first access, then reused by this Mission instance.
         */
        val postAction by lazy { PostAction(behaviorContext) }
        val retrieveUser by lazy { RetrieveUser(behaviorContext) }
    }

}
