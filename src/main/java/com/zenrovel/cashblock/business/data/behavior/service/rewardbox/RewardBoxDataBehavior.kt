/*
 * Groups the three reward-box network calls behind one holder, so callers reach all of them
 * through a single BehaviorContext. Each call object is created on first access and then reused by
 * the same RewardBox instance.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.contract.PostOpen
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.contract.RetrieveBox
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.contract.RetrieveBoxList

object RewardBoxDataBehavior {

    class RewardBox(private val behaviorContext: BehaviorContext) {

        /**
         * Built on first read; later reads return this same PostOpen.
         */
        val postOpen: PostOpen by lazy {
            PostOpen(
                behaviorContext = behaviorContext
            )
        }

        val retrieveBox: RetrieveBox by lazy {
            RetrieveBox(
                behaviorContext = behaviorContext
            )
        }

        val retrieveBoxList: RetrieveBoxList by lazy {
            RetrieveBoxList(
                behaviorContext = behaviorContext
            )
        }
    }
}
