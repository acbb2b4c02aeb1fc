/*
 * Parses the contact reward list: each object of the contacts array becomes one
 * RewardContactRewardData with its id, title, reward, state and creation time.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.response.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.support.entity.RewardContactRewardData
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

class ResContactRewardList : BehaviorFactory() {
    /**
     * Filled by appending in array order and never cleared; with no contacts array it stays empty.
     */
    val result = mutableListOf<RewardContactRewardData>()

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("contacts")?.until {
            result.add(
                RewardContactRewardData(
                    contactID = it.toStringValue("contactID"),
                    title = it.toStringValue("title"),
                    reward = it.toIntValue("reward"),
                    state = it.toIntValue("state"),
                    createDateTime = it.toDateTimeValue("createDateTime"),
                )
            )
        }
    }
}
