/*
 * Groups the two reward-content requests behind one holder built from a BehaviorContext; each
 * request object is created lazily on first access and reused after that.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract.ReqRewardCompleted
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract.ReqRewardContent

internal object RewardContentDataBehavior {
    class RewardContent(private val behaviorContext: BehaviorContext) {
        val requestContentList: ReqRewardContent by lazy { ReqRewardContent(behaviorContext) }

        val requestRewardCompleted: ReqRewardCompleted by lazy { ReqRewardCompleted(behaviorContext) }

    }
}
