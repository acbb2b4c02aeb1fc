/*
 * Reads and writes the device's registration fields, push and resync flags, FCM token,
 * hidden-message map and per-app-key records. All of them go through prefs(), which looks up
 * FPPreferences for whatever context the last from call set. Hidden messages are a JSON object
 * mapping message index to a yyyyMMdd day in the default time zone, matched against today's date;
 * a damaged value reads as an empty map. Each app key's record is one string of name=value fields
 * joined by |. A field is read back by position and name, so a missing or misplaced field reads as
 * "".
 */
package com.belnovex.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push service SDK's utility: the device's registration state kept in {@link FPPreferences}
 * (under the short names the registration code calls), facts about the app and device, screen sizes for the popups
 * and the messages hidden for today. One instance, bound to the last context given to {@link #from}.
 */
public final class FPUtility {
    private static final FPUtility instance = new FPUtility();
    private static final String SDK_VERSION = "1.0";
    private static final String SEQ = "sSeq", TOKEN = "token", APP_KEY = "appKey", TIME_ZONE = "timeZone",
            DEVICE_CODE = "deviceCode", SERVER_VERSION = "serverVersion", MAIN_VERSION = "mainVersion",
            APP_VERSION = "appVersion", OS_VERSION = "osVersion", PUSH_ENABLED = "pushEnabled", RESYNC = "resync",
            FCM_TOKEN = "fcmToken", HIDDEN = "hidden", RECORD = "record_";
    private static final String[] DEVICE_FIELDS = {SEQ, TOKEN, APP_KEY, TIME_ZONE, DEVICE_CODE, SERVER_VERSION,
            MAIN_VERSION, APP_VERSION, OS_VERSION};

    private Context context;

    public static FPUtility getInstance() {
        return instance;
    }

    public static FPUtility from(Context context) {
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    private FPPreferences prefs() {
        return FPPreferences.getInstance(context);
    }

    // ---- popups

    public int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Hides the message for the rest of today. */
    public void saveMessageIndex(String mIdx) {
        if (mIdx == null) return;
        try {
            prefs().putValue(HIDDEN, hidden().put(mIdx, today()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the message was hidden today. */
    boolean isHiddenToday(String mIdx) {
        return today().equals(hidden().optString(mIdx));
    }

    /** The hidden messages: message index to the day it was hidden. */
    private JSONObject hidden() {
        try {
            return new JSONObject(prefs().getString2(HIDDEN, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The campaign's values (a popup's arguments) as JSON. */
    public JSONObject getCampaignJson(Bundle campaign) {
        JSONObject json = new JSONObject();
        if (campaign == null) return json;
        try {
            for (String key : campaign.keySet()) json.put(key, JSONObject.wrap(campaign.get(key)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** A message text as sent (HTML) in plain text; none gives "". */
    public String toDisplayText(String text) {
        return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    // ---- checks and facts

    /** Whether the value is there; if not, the callback gets the error code and message. */
    boolean O(String value, String code, String message, NetworkUtility.ObjectListener callback) {
        if (!TextUtils.isEmpty(value)) return true;
        if (callback != null) callback.onError(code, message);
        return false;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** App version name. */
    String p() {
        return packageInfo().versionName;
    }

    /** App version code. */
    int o() {
        return packageInfo().versionCode;
    }

    /** OS version. */
    String z0() {
        return Build.VERSION.RELEASE;
    }

    /** SDK version. */
    String P0() {
        return SDK_VERSION;
    }

    /** Time zone offset in minutes. */
    int m() {
        // The offset in milliseconds is divided by 60000, so UTC+9 (32400000) gives 540. The
        // offset is taken at the current time, so daylight saving is included.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /** Device code: 2 for a tablet, 1 for a phone. */
    int N0() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size bits rise from small to xlarge, so large and xlarge layouts count as tablets.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /** Package name. */
    String e() {
        return context.getPackageName();
    }

    // ---- registered device

    void I0(String seq) { prefs().putValue(SEQ, seq); }
    String L0() { return prefs().getStringOrEmpty(SEQ); }
    boolean k0() { return !TextUtils.isEmpty(L0()); }
    void G0(String token) { prefs().putValue(TOKEN, token); }
    String n() { return prefs().getStringOrEmpty(TOKEN); }
    void u0(String appKey) { prefs().putValue(APP_KEY, appKey); }
    String B0() { return prefs().getStringOrEmpty(APP_KEY); }
    void a0(int timeZone) { prefs().putValue(TIME_ZONE, timeZone); }
    int l() { return prefs().getInt2(TIME_ZONE, 0); }
    boolean s0() { return prefs().contains(TIME_ZONE); }
    void V(int deviceCode) { prefs().putValue(DEVICE_CODE, deviceCode); }
    int K0() { return prefs().getInt2(DEVICE_CODE, 0); }
    boolean i0() { return prefs().contains(DEVICE_CODE); }
    void x0(String serverVersion) { prefs().putValue(SERVER_VERSION, serverVersion); }
    String g() { return prefs().getStringOrEmpty(SERVER_VERSION); }
    boolean n0() { return prefs().contains(SERVER_VERSION); }
    void I(int mainVersion) { prefs().putValue(MAIN_VERSION, mainVersion); }
    int D0() { return prefs().getInt2(MAIN_VERSION, 0); }
    boolean c0() { return prefs().contains(MAIN_VERSION); }
    void w0(String appVersion) { prefs().putValue(APP_VERSION, appVersion); }
    String F0() { return prefs().getStringOrEmpty(APP_VERSION); }
    boolean f0() { return prefs().contains(APP_VERSION); }
    void E0(String osVersion) { prefs().putValue(OS_VERSION, osVersion); }
    String i() { return prefs().getStringOrEmpty(OS_VERSION); }
    boolean q0() { return prefs().contains(OS_VERSION); }

    /** Whether pushes are on (they are until turned off). */
    Boolean f() { return prefs().getBoolean2(PUSH_ENABLED, true); }
    void setPushEnabled(boolean enabled) { prefs().putValue(PUSH_ENABLED, enabled); }

    /** Whether the server lost this device and its state must be fetched again before registering. */
    boolean s() { return prefs().getBoolean2(RESYNC, false); }
    void setResync(boolean resync) { prefs().putValue(RESYNC, resync); }

    /** The newest FCM token. */
    String fcmToken() { return prefs().getStringOrEmpty(FCM_TOKEN); }
    void setFcmToken(String token) { prefs().putValue(FCM_TOKEN, token); }

    /** After a new registration: pushes on. */
    void z() { setPushEnabled(true); }

    /** After a new registration: nothing left to fetch again. */
    void v() { setResync(false); }

    /** After a new registration: no message hidden by an earlier one. */
    void y() { prefs().remove2(HIDDEN); }

    /** Clears the registered device. */
    void d0() {
        for (String key : DEVICE_FIELDS) prefs().remove2(key);
    }

    /** Clears the push setting. */
    void Z() { prefs().remove2(PUSH_ENABLED); }

    /** Clears the pending fetch. */
    void w() { prefs().remove2(RESYNC); }

    // ---- the record kept per app key: sequence, token, package, app key (as name=value fields, in this order)

    void W(String appKey, String seq, String token) {
        String record = "xseq=" + seq + "|xtk=" + token + "|" + FPConstants.getInstance().xpkg() + "=" + e() + "|"
                + FPConstants.getInstance().xak() + "=" + appKey;
        prefs().putValue(RECORD + appKey, record);
    }

    /** Field {@code index} of the app key's record if it is named {@code name}, else "". */
    String E(String appKey, String name, int index) {
        String[] fields = prefs().getStringOrEmpty(RECORD + appKey).split("\\|");
        if (index >= fields.length || !fields[index].startsWith(name + "=")) return "";
        return fields[index].substring(name.length() + 1);
    }

    /** The app key's recorded sequence. */
    String j0(String appKey) { return E(appKey, "xseq", 0); }

    /** The app key's recorded token. */
    String h0(String appKey) { return E(appKey, "xtk", 1); }

    /** Forgets the app key's record. */
    void b0(String appKey) { prefs().remove2(RECORD + appKey); }
}
