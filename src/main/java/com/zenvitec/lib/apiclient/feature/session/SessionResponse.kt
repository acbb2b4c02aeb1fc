/*
 * The login result as read by Gson; a field is null when the server leaves it out.
 */
package com.zenvitec.lib.apiclient.feature.session

import com.google.gson.annotations.SerializedName

data class SessionResponse(
    @SerializedName("session_key") val sessionKey: String?,
    @SerializedName("device_id") val deviceId: Long?
)
