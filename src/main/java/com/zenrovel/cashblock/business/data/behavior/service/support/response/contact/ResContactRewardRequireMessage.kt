/*
 * Parses a raw JSON response body into a RewardContactRequireMessageData built from its
 * contactRequireMsg field, and exposes it through result.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.response.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.support.entity.RewardContactRequireMessageData
import com.zenrovel.cashblock.domain.support.extension.toStringValue

import org.json.JSONObject

class ResContactRewardRequireMessage : BehaviorFactory() {

    var result: RewardContactRequireMessageData = RewardContactRequireMessageData()
        private set

    /**
     * Replaces result as a whole. A body that is not valid JSON makes the JSONObject constructor
     * throw, so the previous value stays in place.
     */
    override fun mapper(responseValue: String) {
        JSONObject(responseValue).also {
            result = RewardContactRequireMessageData(it.toStringValue("contactRequireMsg"))
        }
    }
}
