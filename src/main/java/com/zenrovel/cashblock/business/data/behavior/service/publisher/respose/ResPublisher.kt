/*
 * Parses an initialization response object into a PublisherData holding a code, app id, app secret
 * and retry hours.
 */
package com.zenrovel.cashblock.business.data.behavior.service.publisher.respose

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.publisher.entity.PublisherData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

class ResPublisher : BehaviorFactory() {
    /**
     * This starts as an empty PublisherData and is replaced only in mapper, since the setter is
     * private.
     */
    var result: PublisherData = PublisherData()
        private set

    override fun mapper(responseValue: String) {
        return responseValue.run {
            JSONObject(this).run {
                // -1 is passed as the second argument for code, empty strings for appID and
                // appSecret, and 0 for retryHours.
                result = PublisherData(
                    code = toIntValue("code", -1),
                    appId = toStringValue("appID", ""),
                    appSecret = toStringValue("appSecret", ""),
                    retryHours = toIntValue("retryHours", 0),
                )
            }
        }
    }
}
