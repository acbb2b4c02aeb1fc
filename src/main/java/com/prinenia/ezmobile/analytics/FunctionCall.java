/*
 * Keeps process-wide analytics state in static fields, which init fills lazily; callers must run
 * init before reading them.
 */
package com.prinenia.ezmobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

/**
 * Analytics handles the web bridges share: the Firebase Analytics instance events are logged to, and this install's
 * analytics client id (a random UUID kept for the install, sent as dimension1).
 */
public class FunctionCall {
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * A one-element final array, so the id can be changed in place. An empty string means init has
     * not loaded it yet.
     */
    public static final String[] ga3_cid = {""};

    /**
     * Synchronized so two first calls cannot each create a different cid; once both fields are
     * set, later calls change nothing.
     */
    public static synchronized void init(Context context) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        }
        if (ga3_cid[0].isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
            String cid = prefs.getString("cid", null);
            if (cid == null) {
                // A missing cid is created and saved once, so it stays the same until the app's
                // preferences are cleared.
                cid = UUID.randomUUID().toString();
                prefs.edit().putString("cid", cid).apply();
            }
            ga3_cid[0] = cid;
        }
    }
}
