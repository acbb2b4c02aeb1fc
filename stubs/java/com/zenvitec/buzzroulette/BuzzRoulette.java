package com.zenvitec.buzzroulette;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.json.JSONObject;

import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the roulette module's entry point (the module is not served). It keeps the user's profile and the
 * app's switch, is ready once launched with both, reads the user's ticket count from the roulette server (the
 * LOTTERY server URL setting), opens the roulette page of that server, and keeps the notification switch in its
 * preferences.
 */
public final class BuzzRoulette {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_INITIALIZED = 1;
    public static final int RESULT_NOTIFICATIONS_BLOCKED = 2;
    static final String CHANNEL_ID = "buzzroulette";

    private static final OkHttpClient http = new OkHttpClient();
    private static Application application;
    private static String appId;
    private static volatile boolean zenvitecEnabled;
    private static volatile boolean launched;
    private static String externalId;
    private static String adId;
    private static BuzzRouletteNotificationAction notificationAction;
    private static BuzzRouletteNotificationServiceConfig notificationServiceConfig;

    private BuzzRoulette() {
    }

    public static synchronized void initialize(Application application, String appId) {
        BuzzRoulette.application = application;
        BuzzRoulette.appId = appId;
    }

    public static void setZenvitecEnabled(boolean enabled) {
        zenvitecEnabled = enabled;
        if (!enabled) launched = false;
    }

    /** A new profile must be launched again before the roulette is available. */
    public static synchronized void setProfile(String externalId, String adId, String extra) {
        BuzzRoulette.externalId = externalId;
        BuzzRoulette.adId = adId;
        launched = false;
    }

    public static synchronized boolean isProfileSet() {
        return externalId != null;
    }

    /** True when the roulette is ready: initialized, switched on by the app and given a profile. */
    public static Single<Boolean> launch(Context context) {
        return Single.fromCallable(() -> launched = application != null && zenvitecEnabled && isProfileSet());
    }

    public static boolean isAvailable() {
        return launched && zenvitecEnabled;
    }

    /** The user's available tickets, as the roulette server counts them. */
    public static Single<Integer> getAvailableTicketCount() {
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(url("/roulette/tickets")).get().build();
            try (Response response = http.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IllegalStateException("ticket count: HTTP " + response.code());
                return new JSONObject(response.body().string()).getInt("ticket_count");
            }
        });
    }

    /** Opens the roulette page for the user; fails when the roulette is not available or nothing can show it. */
    public static void start(Activity activity, BuzzRouletteStartListener listener) {
        if (!isAvailable()) {
            listener.onFailure();
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url("/roulette").toString())));
            listener.onSuccess();
        } catch (ActivityNotFoundException e) {
            listener.onFailure();
        }
    }

    public static synchronized void setNotificationAction(BuzzRouletteNotificationAction action) {
        notificationAction = action;
    }

    public static synchronized void setNotificationServiceConfig(BuzzRouletteNotificationServiceConfig config) {
        notificationServiceConfig = config;
    }

    public static boolean getNotificationStatus() {
        return application != null && preferences().getBoolean("notification_enabled", false);
    }

    /**
     * Switches the roulette's notifications; switching them on needs the app's notifications allowed and opens
     * the roulette's channel.
     */
    public static void setNotificationStatus(Context context, boolean enabled, BuzzRouletteNotificationStatusListener listener) {
        if (application == null) {
            listener.onStatus(false, RESULT_NOT_INITIALIZED, "BuzzRoulette is not initialized");
            return;
        }
        if (enabled && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            listener.onStatus(getNotificationStatus(), RESULT_NOTIFICATIONS_BLOCKED, "Notifications are blocked for the app");
            return;
        }
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BuzzRouletteNotificationServiceConfig config = notificationServiceConfig;
            String name = config != null && config.getChannelName() != null ? config.getChannelName() : "Roulette";
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        preferences().edit().putBoolean("notification_enabled", enabled).apply();
        listener.onStatus(enabled, RESULT_OK, "");
    }

    private static SharedPreferences preferences() {
        return application.getSharedPreferences("buzzroulette", Context.MODE_PRIVATE);
    }

    private static synchronized HttpUrl url(String path) {
        if (application == null || externalId == null) throw new IllegalStateException("BuzzRoulette has no user");
        HttpUrl.Builder builder = HttpUrl.get(ServerUrlSettings.get(ServerDomain.LOTTERY).getUrl() + path).newBuilder()
                .addQueryParameter("app_id", appId).addQueryParameter("external_id", externalId);
        if (adId != null) builder.addQueryParameter("ad_id", adId);
        return builder.build();
    }
}
