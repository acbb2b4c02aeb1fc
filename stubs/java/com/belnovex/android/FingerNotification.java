/*
 * Values from the setters are kept and applied only when showNotification builds the notification.
 * Without a channel, it first creates fp_default at high importance. Every call posts under the
 * same id, 0 unless set, so a later notification replaces the earlier one.
 */
package com.belnovex.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for the push service SDK's notification builder: shows a push payload's title and message
 * ({@code data.title}, {@code data.message}) as a notification that opens the given intent.
 */
public class FingerNotification {
    private static final String TITLE = "data.title", MESSAGE = "data.message", DEFAULT_CHANNEL = "fp_default";

    private final Context context;
    private final NotificationManager manager;
    private int id;
    private int icon = android.R.drawable.stat_notify_chat;
    private Bitmap largeIcon;
    private Integer color;
    private String channelId;
    private long[] vibrate;
    private int[] lights;

    public FingerNotification(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationIdentifier(int id) {
        this.id = id;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void createChannel(String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH));
        }
        channelId = id;
    }

    public void setVibrate(long[] pattern) {
        vibrate = pattern;
    }

    public void setLights(int argb, int onMs, int offMs) {
        lights = new int[]{argb, onMs, offMs};
    }

    public void showNotification(Bundle extras, PendingIntent contentIntent) {
        if (channelId == null) createChannel(DEFAULT_CHANNEL, DEFAULT_CHANNEL);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(extras.getString(TITLE))
                .setContentText(extras.getString(MESSAGE))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        if (color != null) builder.setColor(color);
        if (vibrate != null) builder.setVibrate(vibrate);
        if (lights != null) builder.setLights(lights[0], lights[1], lights[2]);
        manager.notify(id, builder.build());
    }
}
