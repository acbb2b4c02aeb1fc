/*
 * Keeps a single shared wrapper around the app's default SharedPreferences and exposes typed
 * getters and setters for a few fixed keys. Each setter goes through putString, which writes with
 * the one shared editor and commits at once. Each getter goes through getString, which turns a
 * null default into an empty string.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    private final String tag = getClass().getSimpleName();
    private static AppPreferences instance;
    private SharedPreferences preferences;
    //preference Keys
    private final String shortcutKey = "SHARED_SHOTCUT";
    private final String registrationIdKey = "SHARED_REGISTRATION_ID";
    private final String clientCdKey = "SHARED_CLINET_CD";
    private final String autoLoginCookieKey = "SHARED_AUTO_LOGIN_COOKIE";
    private final String splashImageJsonKey = "SHARED_SPLASH_IMAGE_JSON";
    private final String uuidKey = "SHARED_UUID";
    private final String userKeyKey = "USER_KEY";
    //preference keys 구분자
    public final String separator = "!:!";
    private SharedPreferences.Editor editor;

    private AppPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        if (editor == null) {
            editor = preferences.edit();
        }
    }

    /**
     * Lazily creates the one instance on the first call, using that call's context; later calls
     * return the same object and ignore the context they pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously, so the value is already persisted when any setter returns;
        // its success result is not checked.
        editor.commit();
    }

    //클라이언트 코드
    public String getClientCd() {
        return this.getString(clientCdKey, "");
    }

    /********************* Getter / Setter *************************/
    public String getRegistrationId() {
        return this.getString(registrationIdKey, "");
    }

    public String getString(String key, String defaultStr) {
        // A null default becomes "", so no getter here returns null for a missing key.
        return preferences.getString(key, defaultStr == null ? "" : defaultStr);
    }

    //UUID
    public String getUuid() {
        // The null default becomes "" in getString, so an unset UUID reads as an empty string, not
        // null.
        return this.getString(uuidKey, null);
    }

    public void setClientCd(String value) {
        this.putString(clientCdKey, value);
    }

    public void setRegistrationId(String value) {
        this.putString(registrationIdKey, value);
    }

    //SHARED_uuid
    public void setUuid(String value) {
        this.putString(uuidKey, value);
    }

    //user key
    public void setUserKey(String value) {
        this.putString(userKeyKey, value);
    }
}
