package com.zenvitec.lib.apiclient.feature.session

import com.google.gson.annotations.SerializedName

/**
 * The login form as the server names its fields; null fields are not sent.
 */
data class SessionRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("publisher_user_id") val userId: String,
    @SerializedName("ifa") val adId: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("resolution") val resolution: String,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("birth_year") val birthYear: Int? = null
)
