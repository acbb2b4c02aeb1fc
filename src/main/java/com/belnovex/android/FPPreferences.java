package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * The Class FPPreferences.
 */
public class FPPreferences {
    /**
     * Process-wide singleton. Each getInstance call rebinds the context and both preference files
     * to the latest context passed.
     */
    private static FPPreferences instance;
    private static Context context;

    private static SharedPreferences defaultPreferences;

    private static SharedPreferences appPreferences;

    /**
     * Gets the single instance of FPPreferences.
     *
     * @param contextIn the context in
     * @return single instance of FPPreferences
     */
    protected static FPPreferences getInstance(Context contextIn) {
        if (instance == null) {
            instance = new FPPreferences();
        }
        context = contextIn;
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(contextIn);
        appPreferences = context.getSharedPreferences(FPConstants.getInstance().getPreferencesName(), Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Gets the int value.
     *
     * @param key the key
     * @return the int
     */
    protected final int getInt2(String key, int defaultValue) {
        SharedPreferences pref = null;

        if (appPreferences.contains(key)) {
            pref = appPreferences;
        } else {
            pref = defaultPreferences;
        }

        return pref.getInt(key, defaultValue);
    }

    /**
     * Gets the long value.
     *
     * @param key the key
     * @return the long
     */
    protected final long getLong2(String key, long defaultValue) {
        SharedPreferences pref = null;

        if (appPreferences.contains(key)) {
            pref = appPreferences;
        } else {
            pref = defaultPreferences;
        }
        return pref.getLong(key, defaultValue);
    }

    /**
     * Gets the preferences.
     *
     * @return the preferences
     */
    protected SharedPreferences getDefaultPreferences() {
        return defaultPreferences;
    }

    /**
     * Gets the string value.
     *
     * @param key the key
     * @return the string
     */
    protected final String getString2(String key, String defaultValue) {
        SharedPreferences pref = null;

        if (appPreferences.contains(key)) {
            pref = appPreferences;
        } else {
            pref = defaultPreferences;
        }
        return pref.getString(key, defaultValue);
    }

    /**
     * Writes go only to the app file. An empty key, a null value or an unbound file is silently
     * ignored.
     */
    protected final void putValue(String key, Object value) {
        if (appPreferences == null) {
            return;
        }

        // 객체가 없거나 값이 없으면 수행하지 않음
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            return;
        }

        SharedPreferences.Editor editor = null;
        if (value instanceof Integer) {
            editor = appPreferences.edit().putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor = appPreferences.edit().putLong(key, (long) value);
        } else if (value instanceof Boolean) {
            editor = appPreferences.edit().putBoolean(key, (boolean) value);
        } else {
            editor = appPreferences.edit().putString(key, (String) value);
        }
        // commit() writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * Checks only the app file, not the default preferences.
     */
    protected final boolean contains(String key) {
        return appPreferences.contains(key);
    }

    /**
     * Gets the boolean value.
     *
     * @param key the key
     * @return the boolean
     */
    protected final boolean getBoolean2(String key, boolean defaultValue) {
        SharedPreferences pref = null;
        if (appPreferences.contains(key)) {
            pref = appPreferences;
        } else {
            pref = defaultPreferences;
        }
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * Gets the string or empty value.
     *
     * @param key the key
     * @return the string or empty
     */
    protected final String getStringOrEmpty(String key) {
        SharedPreferences pref = null;
        if (appPreferences.contains(key)) {
            pref = appPreferences;
        } else {
            pref = defaultPreferences;
        }
        return pref.getString(key, "");
    }

    /**
     * Removes the key from both files, so the getters' fallback cannot surface an old value.
     */
    protected final void remove2(String key) {
        defaultPreferences.edit().remove(key).commit();
        appPreferences.edit().remove(key).commit();
    }

}
