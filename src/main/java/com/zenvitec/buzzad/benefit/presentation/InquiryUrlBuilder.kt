/*
 * Builds the inquiry page link from the server's configured inquiry base URL plus five query
 * fields.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings

/**
 * The inquiry page's URL for a unit and its user; null while no user id is set.
 */
object InquiryUrlBuilder {
    @JvmStatic
    fun buildPageUrl(context: Context, unitId: String, appId: String, userProfile: UserProfile?): String? {
        val userId = userProfile?.userId
        // An empty user id counts as missing, and so does a null profile.
        if (userId.isNullOrEmpty()) return null
        // Fields are appended after the base URL's own query and encoded by Uri.Builder. For
        // example, app a, unit u and user x give base?app_id=a&unit_id=u&publisher_user_id=x, then
        // device_id and package_name.
        return Uri.parse(ServerUrlSettings.get(ServerDomain.INQUIRY).url).buildUpon()
            .appendQueryParameter("app_id", appId)
            .appendQueryParameter("unit_id", unitId)
            .appendQueryParameter("publisher_user_id", userId)
            .appendQueryParameter("device_id", userProfile.userDeviceId.toString())
            .appendQueryParameter("package_name", context.packageName)
            .build().toString()
    }
}
