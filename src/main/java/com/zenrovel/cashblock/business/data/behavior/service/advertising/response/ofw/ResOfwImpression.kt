/*
 * Maps one impression response, a single JSON object, into an OfwImpressionItemData stored in
 * result for callers to read after mapper runs. Most fields are copied as plain strings or ints.
 * The productID and journeyState values pass through the from factories of OfwProductType and
 * OfwJourneyStateType, so the stored item holds typed values rather than the raw JSON ones.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwImpressionItemData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwJourneyStateType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwProductType
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResOfwImpression : BehaviorFactory() {
    var result = OfwImpressionItemData()
        private set

    override fun mapper(responseValue: String) {
        val rootJson = JSONObject(responseValue)
        // Each call builds a fresh object and replaces result whole. If parsing throws, the
        // previous result stays.
        this.result = OfwImpressionItemData(
            advertiseID = rootJson.toStringValue("advertiseID"),
            productID = OfwProductType.from(rootJson.toStringValue("productID")),
            title = rootJson.toStringValue("title"),
            displayTitle = rootJson.toStringValue("displayTitle"),
            iconUrl = rootJson.toStringValue("iconUrl"),
            state = rootJson.toIntValue("state"),
            actionName = rootJson.toStringValue("actionName"),
            userGuide = rootJson.toStringValue("userGuide"),
            reward = rootJson.toIntValue("reward"),
            packageName = rootJson.toStringValue("packageName"),
            impressionID = rootJson.toStringValue("impressionID"),
            actionGuide = rootJson.toStringValue("actionGuide"),
            journeyState = OfwJourneyStateType.from(rootJson.toIntValue("journeyState")),
            clickID = rootJson.toStringValue("clickID"),
            clickDateTime = rootJson.toDateTimeValue("clickDateTime"),
            contactState = rootJson.toIntValue("contactState", -1),
        )
    }
}
