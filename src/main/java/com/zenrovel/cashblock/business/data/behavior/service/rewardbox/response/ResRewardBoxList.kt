/*
 * Parses a reward box list response: mapper turns the JSON text into an object, walks its "box"
 * array and appends one RewardBoxListData per element to result, which callers read once mapper
 * has run.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxListData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

class ResRewardBoxList : BehaviorFactory() {

    /**
     * Only mapper fills this list, and nothing here clears it, so a second mapper call appends
     * after the entries from the first.
     */
    var result: MutableList<RewardBoxListData> = arrayListOf()

    override fun mapper(responseValue: String) {
        // This local name shadows the property, which is why the append below has to go through
        // this.result; JSONObject throws JSONException when the text is not a JSON object.
        val result = JSONObject(responseValue)
        // When "box" is absent the safe call skips the loop and result keeps whatever it already
        // held.
        result.toJSONArrayValue("box")?.until { item ->
            this.result.add(
                RewardBoxListData(
                    boxId = item.toStringValue("boxID"),
                    boxName = item.toStringValue("boxName"),
                    isActive = item.toBooleanValue("isActive"),
                    period = item.toIntValue("period"),
                    limitCount = item.toIntValue("limitCount"),
                    remainCount = item.toIntValue("remainCount"),
                    lotteryReward = item.toIntValue("lotteryReward"),
                )
            )
        }
    }
}
