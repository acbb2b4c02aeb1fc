/*
 * Parses the participation response body into a RewardCompletedData that holds a single boolean
 * read from the root "result" key.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardCompletedData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import org.json.JSONException
import org.json.JSONObject

internal class ResRewardCompleted : BehaviorFactory() {

    /**
     * Holds a default RewardCompletedData until mapper runs, so reading it before parsing never
     * gives null; only mapper can replace it.
     */
    var result: RewardCompletedData = RewardCompletedData()
        private set

    @Throws(JSONException::class)
    override fun mapper(responseValue: String) {
        val rootObject = JSONObject(responseValue)
        result = RewardCompletedData(
            result = rootObject.toBooleanValue("result"),
        )
    }
}
