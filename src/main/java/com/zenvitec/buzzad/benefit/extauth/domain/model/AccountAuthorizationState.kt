/*
 * Holds an authorization result with a granted flag and an optional message, mapped from JSON by
 * Gson. @Keep retains the class so parsing by reflection still works.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountAuthorizationState constructor(
    @SerializedName("granted")
    val granted: Boolean = false,
    @SerializedName("message")
    val message: String?,
)
