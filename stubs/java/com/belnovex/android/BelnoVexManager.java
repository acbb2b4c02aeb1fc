/*
 * One shared manager whose context is replaced by each getInstance call. Every server call goes
 * through NetworkUtility.i with device() parameters, which pair the fp_app_key string with the
 * stored sSeq. getDeviceInfo and setPushEnable wrap the caller's listener to update the stored
 * push and resync flags before passing the result on, and they accept a null callback. The other
 * calls pass the listener straight through. The static payload readers read the data.msgTag,
 * data.mode and data.lCode keys; only the ownership check tolerates a null Bundle.
 */
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the push service SDK's entry point: registers this device with the push server (app key and secret
 * from the {@code fp_app_key} / {@code fp_secret_key} strings, token from the FCM listener), ties a member to it,
 * turns pushes on or off, reports messages read or clicked, reads the fields of the service's push payloads.
 */
public final class BelnoVexManager {
    private static final String MESSAGE_ID = "data.msgTag", MODE = "data.mode", LABEL = "data.lCode";
    private static BelnoVexManager instance;

    private Context context;

    public static synchronized BelnoVexManager getInstance(Context context) {
        if (instance == null) instance = new BelnoVexManager();
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FPUtility.from(context);
        return instance;
    }

    /** Whether the push payload is the service's own. */
    public static boolean isBelnoVex(Bundle extras) {
        return extras != null && extras.getString(MESSAGE_ID) != null;
    }

    public static String getMessageId(Bundle extras) {
        return extras.getString(MESSAGE_ID);
    }

    public static String getPushMode(Bundle extras) {
        return extras.getString(MODE);
    }

    public static String getMessageLabel(Bundle extras) {
        return extras.getString(LABEL);
    }

    /** Registers the device with the newest FCM token (error 504: already registered as it is). */
    public void setDevice(NetworkUtility.ObjectListener callback) {
        new FPDeviceRegistration(context).i(context.getString(R.string.fp_app_key),
                context.getString(R.string.fp_secret_key), FPUtility.from(context).fcmToken(), callback);
    }

    /** Ties the member's identity to the registered device. */
    public void setUniqueIdentity(String identity, boolean overwrite, Map<String, Object> extra,
                                  NetworkUtility.ObjectListener callback) {
        Map<Object, Object> params = device();
        params.put("identity", identity);
        params.put("overwrite", overwrite);
        if (extra != null) params.putAll(extra);
        new NetworkUtility(context).i("device/identity", params, callback);
    }

    /** Fetches the server's state of this device; pushes turned off there stay off here. */
    public void getDeviceInfo(NetworkUtility.ObjectListener callback) {
        new NetworkUtility(context).i("device/info", device(), new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                FPUtility.from(context).setResync(false);
                if (data != null && data.has("pushEnabled")) {
                    FPUtility.from(context).setPushEnabled(data.optBoolean("pushEnabled"));
                }
                if (callback != null) callback.onComplete(code, message, data);
            }

            @Override
            public void onError(String code, String message) {
                FPUtility.from(context).setResync(false);
                if (callback != null) callback.onError(code, message);
            }
        });
    }

    public void getDeviceTag(NetworkUtility.ObjectListener callback) {
        new NetworkUtility(context).i("device/tag", device(), callback);
    }

    /** Turns pushes on or off on the server; a server that no longer knows the device gets it fetched again. */
    public void setPushEnable(boolean enable, NetworkUtility.ObjectListener callback) {
        Map<Object, Object> params = device();
        params.put("enable", enable);
        new NetworkUtility(context).i("device/push", params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                FPUtility.from(context).setPushEnabled(enable);
                if (callback != null) callback.onComplete(code, message, data);
            }

            @Override
            public void onError(String code, String message) {
                if ("404".equals(code)) FPUtility.from(context).setResync(true);
                if (callback != null) callback.onError(code, message);
            }
        });
    }

    public void markMessageRead(String cIdx, String mIdx, NetworkUtility.ObjectListener callback) {
        new NetworkUtility(context).i("msg/read", message(cIdx, mIdx), callback);
    }

    public void markMessageChecked(String cIdx, String mIdx, NetworkUtility.ObjectListener callback) {
        new NetworkUtility(context).i("msg/check", message(cIdx, mIdx), callback);
    }

    public void getAttachedImageURL(String url, NetworkUtility.NetworkBitmapListener listener) {
        new NetworkUtility(context).bitmap(url, listener);
    }

    private Map<Object, Object> device() {
        Map<Object, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), context.getString(R.string.fp_app_key));
        params.put("sSeq", FPUtility.from(context).L0());
        return params;
    }

    private Map<Object, Object> message(String cIdx, String mIdx) {
        Map<Object, Object> params = device();
        params.put("c_idx", cIdx);
        params.put("m_idx", mIdx);
        return params;
    }
}
