package com.zenvitec.lib.session.domain.model

import android.text.TextUtils

/**
 * What the SDK knows of the user and device when it asks the server for a session.
 */
data class SessionRequest(
    val appId: String?,
    val userId: String?,
    val adId: String?,
    val deviceName: String?,
    val locale: String?,
    val resolution: String?,
    val gender: String? = null,
    val birthYear: Int? = null
)

/**
 * Valid only when all six fields are non-null and non-empty; any one blank field rejects the
 * request.
 */
internal fun SessionRequest.isValid(): Boolean {
    return !TextUtils.isEmpty(this.adId) &&
            !TextUtils.isEmpty(this.appId) &&
            !TextUtils.isEmpty(this.deviceName) &&
            !TextUtils.isEmpty(this.locale) &&
            !TextUtils.isEmpty(this.resolution) &&
            !TextUtils.isEmpty(this.userId)
}
