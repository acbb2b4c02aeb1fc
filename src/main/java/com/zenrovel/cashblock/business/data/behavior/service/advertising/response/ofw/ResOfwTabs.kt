/*
 * Parses the offer-wall tab list: each object of the tabs array adds a tab with its id and name.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwTabData
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

internal class ResOfwTabs : BehaviorFactory() {
    /**
     * Only ever appended to. The executor creates a fresh instance for each response, so the list
     * holds one response's tabs.
     */
    val result = mutableListOf<OfwTabData>()

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("tabs")?.until {
            result.add(OfwTabData(tabID = it.toStringValue("tabID"), name = it.toStringValue("name")))
        }
    }
}
