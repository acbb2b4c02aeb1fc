/*
 * Parses a single notice and holds the field mapping, toNoticeData, that the notice list parser
 * also uses. Both therefore read noticeID, title, content and createDateTime the same way.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.response.notice

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.support.entity.NoticeData
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

class ResNotice : BehaviorFactory() {
    var result = NoticeData()
        private set

    override fun mapper(responseValue: String) {
        result = JSONObject(responseValue).toNoticeData()
    }
}

/**
 * Reads the four notice fields from one JSON object, so a change here affects single and listed
 * notices alike.
 */
internal fun JSONObject.toNoticeData() = NoticeData(
    noticeID = toStringValue("noticeID"),
    title = toStringValue("title"),
    content = toStringValue("content"),
    createDateTime = toDateTimeValue("createDateTime"),
)
