package com.zenvitec.buzzad.benefit.extauth.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A login provider the server offers; authUrl opens its login page.
 */
@Keep
data class ExternalAuthProvider(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("point_name")
    val pointName: String,
    @SerializedName("point_unit")
    val pointUnit: String,
    @SerializedName("auth_url")
    val authUrl: String,
    @SerializedName("icon_url")
    val iconUrl: String,
)
