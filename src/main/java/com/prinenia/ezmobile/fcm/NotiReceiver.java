/*
 * Posts a notification when a broadcast arrives, using its title and content extras, and the
 * notification opens AlertActivity with msgSeq as R_URL. It then drops the broadcast's videoKey
 * from the pipe-separated ALARM_LIST preference. The videoKey also serves as the notification id.
 */
package com.prinenia.ezmobile.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.prinenia.ezmobile.AlertActivity;
import com.prinenia.ezmobile.R;

import app.common.LogUtil;
import app.web.AppPreferences;

public class NotiReceiver extends BroadcastReceiver {

    /**
     * Reassigned on each onReceive, and it is not read between broadcasts.
     */
    private NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String videoKey = intent.getStringExtra("videoKey");
        LogUtil.error("NotiReceiver", "onReceive : " + videoKey);
        Intent vIntent = new Intent(context, AlertActivity.class);
        vIntent.putExtra("R_URL", intent.getStringExtra("msgSeq"));
        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE is required on Android 12 and later. The clock-based request code keeps
        // each broadcast's PendingIntent separate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent
                    .getActivity(
                            context,
                            (int) System.currentTimeMillis(),
                            vIntent,
                            (PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            pendingIntent = PendingIntent
                    .getActivity(
                            context,
                            (int) System.currentTimeMillis(),
                            vIntent,
                            (PendingIntent.FLAG_CANCEL_CURRENT));
        }

        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when missing, so later broadcasts reuse it with its first
        // settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel("Hyundai_Prinenia")==null){
            NotificationChannel notificationChannel = new NotificationChannel("Hyundai_Prinenia", "알림 관리",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            manager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Hyundai_Prinenia")
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("content"))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher);

        // videoKey must be a decimal int string. Anything else, including a missing extra, makes
        // Integer.valueOf throw before the list is touched. A repeated videoKey replaces the
        // earlier notification.
        manager.notify(Integer.valueOf(videoKey), mBuilder.build());
        // 표출한 알림은 ALARM_LIST 에서 제거
        String alarmList = AppPreferences.getInstance(context).getString("ALARM_LIST", "");
        // The leading pipe makes each entry pipe-bounded, so key 3 does not match inside 34.
        String paddedAlarmList = "|" + alarmList;
        if(paddedAlarmList.indexOf("|" + videoKey + "|")>-1){
            // For example, with ALARM_LIST "12|34|" and videoKey 12, "|12|34|" becomes "|34|", and
            // substring(1) stores "34|".
            alarmList = paddedAlarmList.replace("|" + videoKey + "|", "|").substring(1);
            AppPreferences.getInstance(context).putString("ALARM_LIST", alarmList);
        }
    }
}
