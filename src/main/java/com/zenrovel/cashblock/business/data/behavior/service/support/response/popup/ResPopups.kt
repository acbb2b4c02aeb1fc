/*
 * Parses popup notices: each object of the popups array becomes a PopupNoticeData with its id,
 * title, image URL and landing URL.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.response.popup

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.support.entity.PopupNoticeData
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

class ResPopups : BehaviorFactory() {
    /**
     * Appended in array order; stays empty when the response has no popups array.
     */
    val result = mutableListOf<PopupNoticeData>()

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("popups")?.until {
            result.add(
                PopupNoticeData(
                    popupID = it.toStringValue("popupID"),
                    title = it.toStringValue("title"),
                    imageUrl = it.toStringValue("imageUrl"),
                    landingUrl = it.toStringValue("landingUrl"),
                )
            )
        }
    }
}
