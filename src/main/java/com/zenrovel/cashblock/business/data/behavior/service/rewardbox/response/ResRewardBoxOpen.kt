/*
 * Maps a reward box open response into a RewardBoxReward: mapper parses the JSON text and replaces
 * result with the three reward fields read from the top-level object.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxReward
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

class ResRewardBoxOpen : BehaviorFactory() {

        /**
         * Stays the default RewardBoxReward() until mapper runs; only this class can replace it.
         */
        var result: RewardBoxReward = RewardBoxReward()
                private set

        override fun mapper(responseValue: String) {
                // Fields are read straight from the top level, with no nested object, and
                // rewardAmount is kept as a string.
                JSONObject(responseValue).let { item ->
                        result = RewardBoxReward(
                                rewardAmount = item.toStringValue("rewardAmount"),
                                rewardTitle = item.toStringValue("rewardTitle"),
                                rewardMessage = item.toStringValue("rewardMessage"),
                        )
                }
        }
}
