/*
 * Parses a participation response into FeedParticipateData from its description and landingUrl
 * strings. result reads the empty default until mapper runs.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.feed.entity.FeedParticipateData
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResFeedParticipate : BehaviorFactory() {

    private var _result: FeedParticipateData = FeedParticipateData()
    val result: FeedParticipateData
        get() = _result

    override fun mapper(responseValue: String) {
        val responseJson = JSONObject(responseValue)

        val description = responseJson.toStringValue("description")
        val landingUrl = responseJson.toStringValue("landingUrl")
        // The values are passed by position, so their order must follow FeedParticipateData's
        // constructor.
        _result = FeedParticipateData(description, landingUrl)
    }
}
