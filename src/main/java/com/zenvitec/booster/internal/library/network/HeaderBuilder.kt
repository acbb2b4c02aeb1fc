package com.zenvitec.booster.internal.library.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.network.di.UnitId
import com.zenvitec.lib.header.UuidUtil
import java.util.Locale
import java.util.TimeZone

class HeaderBuilder(
    sdkVersionName: String,
    private val sdkBuildNumber: Int,
    @UnitId private val unitId: String?,
    private val authorizationTokenManager: AuthorizationTokenManager,
) {

    enum class HeaderKey(private val value: String) {
        Authorization("Authorization"),
        BuzzUUID("Buzz-UUID"),
        AppName("app_name"),
        AppVersion("app_version"),
        AppVersionCode("app_version_code"),
        OsVersion("os_version"),
        SdkVersion("BuzzBooster-SDK-Version"),
        SdkBuildNumber("BuzzBooster-SDK-Build-Number"),
        Timezone("timezone"),
        UnitId("unitId"),
        Locale("locale")
        ;

        override fun toString() = value
    }

    private val sdkVersion = sdkVersionName
    /**
     * Holds the first built header set for the lifetime of this instance; later changes to locale,
     * timezone or app version are not picked up.
     */
    private var headerCache: Map<String, String>? = null

    /**
     * Throws PackageManager.NameNotFoundException if the package cannot be resolved; a null
     * versionName becomes an empty string.
     */
    private fun readAppVersion(context: Context): String {
        context.apply {
            val packageName = packageName
            // API 33 added the PackageInfoFlags overload and deprecated the int-flag form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }.versionName ?: ""
        }
    }

    private fun readAppVersionCode(context: Context): String {
        context.apply {
            val packageName = packageName
            val packageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
            // longVersionCode exists from API 28 and includes the major version bits; before that
            // only the int versionCode is available.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }
        }
    }

    private fun buildHeaders(context: Context): Map<String, String> {
        // Headers after the first call come from the cache, so the context passed later is not
        // read.
        headerCache?.let {
            return it
        }
        val headers = hashMapOf<String, String>()
        headers[HeaderKey.BuzzUUID.toString()] = UuidUtil.getUuid(context)
        headers[HeaderKey.AppName.toString()] = appPackageName(context)
        headers[HeaderKey.AppVersion.toString()] = readAppVersion(context)
        headers[HeaderKey.AppVersionCode.toString()] = readAppVersionCode(context)
        headers[HeaderKey.OsVersion.toString()] = Build.VERSION.SDK_INT.toString()
        headers[HeaderKey.SdkVersion.toString()] = sdkVersion
        headers[HeaderKey.SdkBuildNumber.toString()] = sdkBuildNumber.toString()
        headers[HeaderKey.Timezone.toString()] = buildTimezone()
        // The unitId key is left out entirely when no unit id is configured, rather than being
        // sent empty.
        unitId?.let {
            headers[HeaderKey.UnitId.toString()] = unitId
        }
        headers[HeaderKey.Locale.toString()] = buildLocale()

        headerCache = headers
        return headers
    }

    private fun buildAuthorizedHeaders(context: Context): Map<String, String> {
        // The cached map is copied so the per-call token never lands in the cache and a fresh
        // token is read on every call.
        val headers = HashMap(buildHeaders(context))
        val authToken = authorizationTokenManager.getAuthorization()
        headers[HeaderKey.Authorization.toString()] = authToken
        return headers
    }

    private fun buildLocale(): String {
        // Joins language and country with a hyphen, e.g. "ko-KR"; with no country this gives a
        // trailing hyphen such as "en-".
        return Locale.getDefault().language + "-" + Locale.getDefault().country
    }

    private fun appPackageName(context: Context): String {
        val packageName = context.packageName
        return packageName
    }

    private fun buildTimezone(): String {
        return TimeZone.getDefault().id
    }

    fun getHeaders(context: Context): Map<String, String> {
        return buildAuthorizedHeaders(context)
    }
}
