/*
 * Gson maps the JSON keys postback_url, session_id, code and msg onto these nullable fields of a
 * video click response.
 */
package com.zenvitec.buzzad.benefit.core.video.data.dto

import com.google.gson.annotations.SerializedName

data class VideoClickResponse(
    @SerializedName(value = "postback_url")
    val postbackUrl: String?,
    @SerializedName(value = "session_id")
    val sessionId: String?,
    @SerializedName(value = "code")
    val code: Int?,
    @SerializedName(value = "msg")
    val message: String?
)
