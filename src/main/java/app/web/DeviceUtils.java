/*
 * Supplies an id for the device and the app's version name, each with a fallback when the system
 * cannot give one.
 */
package app.web;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device and app facts sent to the member site.
 */
public class DeviceUtils {

    /** The device's ANDROID_ID; where the system has none, the UUID kept in the app's preferences. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID switches to the stored UUID. That UUID is generated once and
        // saved, so later calls return the same value.
        if (TextUtils.isEmpty(id)) {
            AppPreferences prefs = AppPreferences.getInstance(context);
            if (TextUtils.isEmpty(prefs.getUuid())) {
                prefs.setUuid(java.util.UUID.randomUUID().toString());
            }
            id = prefs.getUuid();
        }
        return id;
    }

    /** The installed version name, or "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks for no extra package details, only the basic PackageInfo holding
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
