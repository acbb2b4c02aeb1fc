/*
 * One notice: id, title, body, and a creation time that may be null.
 */
package com.zenrovel.cashblock.domain.model.support.entity

import org.joda.time.DateTime

data class NoticeData(
    val noticeID: String = "",
    val title: String = "",
    val content: String = "",
    val createDateTime: DateTime? = null,
)
