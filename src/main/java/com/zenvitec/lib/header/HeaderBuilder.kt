/*
 * Produces header maps for requests from fixed SDK identity values plus values read from the
 * device at call time.
 */
package com.zenvitec.lib.header

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * Builds the headers every SDK request carries: the app, the SDK name and version, the install's
 * UUID, the OS and the locale; an auth token is added as Authorization when there is one.
 */
class HeaderBuilder(
    private val appId: String,
    private val sdkName: String,
    private val sdkVersion: String,
    private val sdkVersionCode: Int
) {
    /**
     * A new map is built on every call, so the UUID, locale and OS version reflect the moment of
     * the call. On first use, UuidUtil may also write to preferences.
     */
    fun buildDefaultHeaders(context: Context): Map<String, String> = hashMapOf(
        "Buzz-App-ID" to appId,
        "Buzz-SDK-Name" to sdkName,
        "Buzz-SDK-Version" to sdkVersion,
        "Buzz-SDK-Version-Code" to sdkVersionCode.toString(),
        "Buzz-UUID" to UuidUtil.getUuid(context),
        "Buzz-Package-Name" to context.packageName,
        "Buzz-OS-Version" to Build.VERSION.SDK_INT.toString(),
        "Buzz-Locale" to Locale.getDefault().toLanguageTag()
    )

    /**
     * Map plus pair returns a new map and leaves the default headers untouched. The token is used
     * as given, so the token abc yields Authorization: Bearer abc.
     */
    fun buildHeadersWithAuthToken(context: Context, authToken: String): Map<String, String> =
        buildDefaultHeaders(context) + ("Authorization" to "Bearer $authToken")
}
