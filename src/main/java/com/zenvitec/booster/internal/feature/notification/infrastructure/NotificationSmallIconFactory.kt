/*
 * Picks the notification small icon by looking up a drawable with a fixed name in the app's own
 * package at runtime. When no such resource exists, the lookup returns 0 and the application's own
 * icon is used instead.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import android.content.Context

class NotificationSmallIconFactory(
    private val context: Context
) {
    fun create(): Int {
        val alphaIconResId =
            context.resources.getIdentifier(
                NOTIFICATION_SMALL_ICON,
                "drawable",
                context.packageName
            )

        return if (alphaIconResId == 0) {
            context.applicationInfo.icon
        } else {
            alphaIconResId
        }
    }

    companion object {
        private const val NOTIFICATION_SMALL_ICON = "com_booster_notification_small_icon"
    }
}
