/*
 * Reads a roulette participation response, given as one JSON object, into result. Each mapper call
 * replaces the whole value, and before mapper runs, result holds the default
 * RouletteParticipateData().
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteParticipateData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

class ResRouletteParticipate : BehaviorFactory() {

    var result = RouletteParticipateData()
        private set

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).let {
            // The reward field is filled from the rewardText key, not from a key named reward.
            this.result = RouletteParticipateData(
                participateID = it.toStringValue("participateID"),
                rewardID = it.toStringValue("rewardID"),
                rewardGrade = it.toIntValue("rewardGrade"),
                reward = it.toStringValue("rewardText")
            )
        }
    }
}
