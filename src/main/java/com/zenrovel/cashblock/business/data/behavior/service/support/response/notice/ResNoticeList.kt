/*
 * Parses the notices array, building each entry with the toNoticeData mapping shared with the
 * single notice parser.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.response.notice

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.support.entity.NoticeData
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

class ResNoticeList : BehaviorFactory() {
    /**
     * Empty when the response has no notices array.
     */
    val result = mutableListOf<NoticeData>()

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("notices")?.until { result.add(it.toNoticeData()) }
    }
}
