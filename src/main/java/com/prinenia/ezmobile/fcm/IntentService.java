/*
 * Handles FCM callbacks for the app. A new token is saved to AppPreferences, and each incoming
 * message goes to showBelnoVexNotification. That method builds a notification through
 * FingerNotification, and the notification opens AlertActivity with the message's identifiers.
 */
package com.prinenia.ezmobile.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.prinenia.ezmobile.AlertActivity;
import com.prinenia.ezmobile.R;
import com.belnovex.android.FingerNotification;
import com.belnovex.android.BelnoVexFcmListener;
import com.belnovex.android.BelnoVexManager;

import app.common.LogUtil;
import app.web.AppPreferences;

/**
 * Receives FCM callbacks through the BelnoVex listener. Only payloads the library recognises as
 * its own are turned into a notification.
 */
public class IntentService extends BelnoVexFcmListener {

    /**
     * Tag for LogUtil output, taken from the runtime simple class name.
     */
    private final String logTag = this.getClass().getSimpleName();

    /**
     * 파이어푸시 메세지인 경우 FingerNotification class 를 활용하여 메세지를 표출합니다.
     * 초기화 함수(new FingerNotification(Context context)) 에서는 Context, setNotificationIdentifier() 함수에서는 메세지 노티피케이션 고유 식별자,
     * showNotification() 함수에서는 최초 호출된 Bundle 값과 AlertActivity 를 여는 PendingIntent 값이 사용됩니다.
     */
    private void showBelnoVexNotification(Bundle extras){
        if(!BelnoVexManager.isBelnoVex(extras)){
            return;
        }
        // AlertActivity gets the message id, push mode and label from BelnoVexManager, plus the
        // raw data.msgSeq extra as R_URL.
        Intent rIntent = new Intent(this, AlertActivity.class);
        rIntent.putExtra("msgTag", BelnoVexManager.getMessageId(extras));
        rIntent.putExtra("mode", BelnoVexManager.getPushMode(extras));
        rIntent.putExtra("lCode", BelnoVexManager.getMessageLabel(extras));
        rIntent.putExtra("R_URL", extras.getString("data.msgSeq"));

        LogUtil.debug(logTag, "BelnoVexData : " + extras.toString());
        PendingIntent pendingIntent;
        // Android 12 and later require each PendingIntent to declare its mutability, hence
        // FLAG_IMMUTABLE there. The request code comes from the clock, so notifications created in
        // different milliseconds keep separate PendingIntents and FLAG_CANCEL_CURRENT does not
        // replace an earlier one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), rIntent, (PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), rIntent, (PendingIntent.FLAG_CANCEL_CURRENT));
        }
        FingerNotification fingerNotification = new FingerNotification(this);
        // The time-based id lets each message add a new notification instead of replacing the last
        // one. Two messages in the same millisecond would share an id.
        fingerNotification.setNotificationIdentifier((int)System.currentTimeMillis());
        fingerNotification.setIcon(R.drawable.ic_launcher);
        Bitmap notiImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        fingerNotification.setLargeIcon(notiImage);
        fingerNotification.setColor(Color.rgb(0, 114, 162));
        // Notification channels exist only from Android 8.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fingerNotification.createChannel("prinenia_channel_id", "prinenia_channel_name");
        }
        fingerNotification.setVibrate(new long[]{0, 500, 600, 1000});
        fingerNotification.setLights(Color.parseColor("#ffff00ff"), 500, 500);
        fingerNotification.showNotification(extras, pendingIntent);
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved after the listener's own handling in super.
        AppPreferences.getInstance(getApplicationContext()).setRegistrationId(token);
    }

    @Override
    public void onMessage(Context context, Bundle extras) {
        showBelnoVexNotification(extras);
    }

}
