/*
 * Turns a click response's JSON into an OfwClickData carrying the click identifier and the landing
 * URL.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwClickData
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResOfwClick : BehaviorFactory() {
    var result = OfwClickData()
        private set

    override fun mapper(responseValue: String) {
        // Malformed input makes the JSONObject constructor throw first, so result keeps its
        // earlier value in that case.
        val rootJson = JSONObject(responseValue)
        this.result = OfwClickData(
            clickID = rootJson.toStringValue("clickID"),
            landingUrl = rootJson.toStringValue("landingUrl")
        )
    }
}
