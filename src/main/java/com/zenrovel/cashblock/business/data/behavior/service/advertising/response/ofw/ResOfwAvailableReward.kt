/*
 * Reads the total available reward from a JSON response into an OfwAvailableRewardData held on the
 * instance.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwAvailableRewardData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import org.json.JSONObject

internal class ResOfwAvailableReward : BehaviorFactory() {
    /**
     * This holds a default-constructed value until mapper replaces it, and the private setter
     * leaves mapper as its only writer.
     */
    var result = OfwAvailableRewardData()
        private set

    override fun mapper(responseValue: String) {
        val rootJson = JSONObject(responseValue)
        this.result = OfwAvailableRewardData(
            totalAvailableReward = rootJson.toIntValue("totalAvailableReward")
        )
    }
}
