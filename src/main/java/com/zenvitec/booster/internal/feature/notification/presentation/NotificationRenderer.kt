/*
 * Shows each Message as a high-priority notification on one channel, which the constructor creates
 * on API 26 and later before any render call. render chooses the tap action. Given an Intent, it
 * builds a task stack of the app's launch activity followed by that intent and its declared
 * parents. Given null, it reopens the launch activity alone. Notifications dismiss themselves when
 * tapped.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.app.NotificationCompat
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory

class NotificationRenderer(
    private val context: Context,
    private val notificationSmallIconFactory: NotificationSmallIconFactory
) : MessageRenderer {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Seeded from the clock truncated to Int, so the starting value may be negative. Each
     * back-stack intent takes the next value, and AtomicInteger keeps those values distinct even
     * when render runs on several threads.
     */
    private val backStackRequestCode = AtomicInteger(System.currentTimeMillis().toInt())

    /**
     * Must stay below notificationManager because initializers run in declaration order, and
     * channel creation uses it.
     */
    init {
        createNotificationChannel()
    }

    override fun render(
        message: Message,
        intent: Intent?
    ) {
        // Using message.id as the notification id means a second Message with the same id replaces
        // the one still shown instead of adding another.
        notificationManager.notify(
            message.id,
            buildNotification(
                message = message,
                pendingIntent = intent?.let { createBackStackPendingIntent(it) }
                    ?: createDefaultPendingIntent()
            )
        )
    }

    private fun buildNotification(
        message: Message,
        pendingIntent: PendingIntent
    ): Notification {
        val smallIcon = notificationSmallIconFactory.create()

        // The channel id only takes effect on API 26 and later. Earlier versions rely on the
        // priority and defaults set below instead.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(message.title)
            .setContentText(message.description)
            .setSmallIcon(smallIcon)
            .setContentIntent(pendingIntent)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message.description)
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createDefaultPendingIntent(): PendingIntent {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT makes all default notifications share one
        // PendingIntent, which each call updates in place.
        return PendingIntent.getActivity(context, 0, launchIntent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)
    }

    private fun createBackStackPendingIntent(intent: Intent): PendingIntent {
        val taskStackBuilder = TaskStackBuilder.create(context)
        // The launch activity goes first so that pressing back from the target returns into the
        // app rather than leaving it.
        taskStackBuilder.addNextIntent(context.packageManager.getLaunchIntentForPackage(context.packageName))
        taskStackBuilder.addNextIntentWithParentStack(intent)
        // Each call uses its own request code, so a newer notification keeps its own intent
        // separate from an older one still showing.
        return taskStackBuilder.getPendingIntent(
            backStackRequestCode.incrementAndGet(),
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        private const val CHANNEL_ID = "BuzzBooster"
    }
}
