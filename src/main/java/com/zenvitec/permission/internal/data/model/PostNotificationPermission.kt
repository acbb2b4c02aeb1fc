/*
 * Models the notification permission, which only needs asking for when both the app's target SDK
 * and the device's OS are at API 33 (TIRAMISU) or higher.
 */
package com.zenvitec.permission.internal.data.model

import android.app.NotificationManager
import android.content.Context
import android.os.Build

internal class PostNotificationPermission : Permission() {
    companion object {
        const val MANIFEST_PERMISSION = "android.permission.POST_NOTIFICATIONS"
    }

    override val manifestPermission: String = MANIFEST_PERMISSION

    override fun isNeedToRequestPermission(context: Context): Boolean {
        val applicationInfo = context.applicationInfo
        // TargetSRK 33 미만에서는 알림 권한이 필요없다.
        if (applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU) return false
        // OS SDK 33 미만에서는 알림 권한이 필요없다.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false

        // The notifications-enabled switch decides instead of checkSelfPermission. So turning
        // notifications on in the app's settings page is enough to count as granted.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager
        val isPermissionGranted =
            notificationManager.areNotificationsEnabled()
        return !isPermissionGranted
    }
}
