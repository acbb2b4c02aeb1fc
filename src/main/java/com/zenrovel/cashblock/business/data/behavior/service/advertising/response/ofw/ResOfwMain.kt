/*
 * Parses a list response into OfwMainData entries collected in result. mapper reads the
 * "responseItems" array and builds one entry for each element handed to the until block, copying
 * every field as a raw string or int. Unlike the impression mapping, productID and journeyState
 * stay untyped here.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwMainData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

internal class ResOfwMain : BehaviorFactory() {
    /**
     * mapper only appends to this val list and never clears it, so calling mapper twice on one
     * instance leaves items from both responses in it.
     */
    val result = mutableListOf<OfwMainData>()

    override fun mapper(responseValue: String) {
        // When toJSONArrayValue returns null, the ?.let skips the block and result is left
        // unchanged.
        JSONObject(responseValue).toJSONArrayValue("responseItems")?.let {
            it.until { eachJson ->
                result.add(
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
        }
    }
}
