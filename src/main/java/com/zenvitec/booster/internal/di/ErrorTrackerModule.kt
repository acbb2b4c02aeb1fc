/*
 * Supplies one scoped SentryLight error tracker per component. The tracker is initialised with a
 * debug flag read from the host app's flags. It is then tagged with fixed SDK details, app details
 * and device details. readVersionName feeds the app.version tag and returns an empty string
 * whenever the package lookup throws.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

import com.zenvitec.booster.internal.library.sentrylight.SentryLight

import dagger.Module
import dagger.Provides

@Module
class ErrorTrackerModule {

    companion object {

        @Provides
        @BuzzBoosterScope
        fun provideErrorTracker(context: Context): SentryLight {
            // The bitwise and isolates the FLAG_DEBUGGABLE bit, so the result is true only when
            // the app is built as debuggable.
            val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // apply adds the tags to the instance returned by init and then yields that same
            // instance, so the provider returns the fully tagged tracker.
            return SentryLight
                .init("https://SENTRY_PUBLIC_KEY@o0.ingest.sentry.io/0", isDebuggable)
                .apply {
                    addTag("sdk.name", "BuzzBooster")
                    addTag("sdk.version", "4.13.3")
                    addTag("sdk.code", "41315")
                    addTag("sdk.build_type", "release")
                    // Unlike the fixed SDK tags above, the tags from here on are read at runtime
                    // from the host app and the device.
                    addTag("app.application_id", context.packageName)
                    addTag("app.version", readVersionName(context))
                    addTag("device.manufacturer", Build.MANUFACTURER)
                    addTag("device.model", Build.MODEL)
                    addTag("device.os_version", Build.VERSION.SDK_INT.toString())
                }
        }

        /**
         * The suppression covers the deprecated integer-flags getPackageInfo overload, which is
         * used below API 33.
         */
        @Suppress("DEPRECATION")
        private fun readVersionName(context: Context): String {
            return try {
                // API 33 (TIRAMISU) introduced the PackageInfoFlags overload; older devices only
                // have the int-flags version, and both calls request no extra package data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    ).versionName
                } else {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).versionName
                }
            } catch (error: Exception) {
                ""
            }
        }
    }
}
