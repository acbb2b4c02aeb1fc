/*
 * onNewToken stores the token before setDevice, so the registration call reads the new token from
 * FPUtility.
 */
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Stand-in for the push service SDK's FCM service: a new token is kept and the device registered with it; a
 * message's data is handed to {@link #onMessage} as a Bundle.
 */
public abstract class BelnoVexFcmListener extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        FPUtility.from(this).setFcmToken(token);
        BelnoVexManager.getInstance(this).setDevice(null);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> e : message.getData().entrySet()) extras.putString(e.getKey(), e.getValue());
        onMessage(this, extras);
    }

    public abstract void onMessage(Context context, Bundle extras);
}
