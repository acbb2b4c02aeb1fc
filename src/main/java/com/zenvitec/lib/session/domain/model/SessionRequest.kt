package com.zenvitec.lib.session.domain.model

import android.text.TextUtils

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
