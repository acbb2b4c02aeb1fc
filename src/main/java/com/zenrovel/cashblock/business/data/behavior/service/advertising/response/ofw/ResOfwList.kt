/*
 * Parses an offer-wall list response. Each object of responseItems becomes an OfwMainData, and the
 * root's totalAvailableReward is kept alongside the list in one OfwListData.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwListData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwMainData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

internal class ResOfwList : BehaviorFactory() {
    var result = OfwListData()
        private set

    override fun mapper(responseValue: String) {
        // JSONObject throws on text that is not a JSON object; the executor turns that into a
        // PARSE_ERROR failure.
        val rootJson = JSONObject(responseValue)
        val items = mutableListOf<OfwMainData>()
        // With no responseItems array the list stays empty, but totalAvailableReward is still read
        // from the root. state, reward and journeyState are read as ints, and every other field as
        // a string.
        rootJson.toJSONArrayValue("responseItems")?.until { eachJson ->
            items.add(
                OfwMainData(
                    advertiseID = eachJson.toStringValue("advertiseID"),
                    productID = eachJson.toStringValue("productID"),
                    badgeIconUrl = eachJson.toStringValue("badgeIconUrl"),
                    title = eachJson.toStringValue("title"),
                    displayTitle = eachJson.toStringValue("displayTitle"),
                    iconUrl = eachJson.toStringValue("iconUrl"),
                    state = eachJson.toIntValue("state"),
                    userGuide = eachJson.toStringValue("userGuide"),
                    actionName = eachJson.toStringValue("actionName"),
                    reward = eachJson.toIntValue("reward"),
                    packageName = eachJson.toStringValue("packageName"),
                    journeyState = eachJson.toIntValue("journeyState"),
                    actionBGColor = eachJson.toStringValue("actionBGColor"),
                    additionalDescription = eachJson.toStringValue("additionalDescription"),
                )
            )
        }
        // result is set only once all items are read, so any exception leaves it untouched.
        result = OfwListData(items = items, totalAvailableReward = rootJson.toIntValue("totalAvailableReward"))
    }
}
