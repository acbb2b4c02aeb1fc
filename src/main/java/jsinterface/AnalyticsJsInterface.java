/*
 * Exposes two page methods that forward to the Firebase Analytics instance held statically by
 * FunctionCall. The constructor runs FunctionCall.init with the context, which must happen before
 * either method is called. Event parameters arrive from the page as a JSON string and go to
 * Firebase as a Bundle.
 */
package jsinterface;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.prinenia.ezmobile.analytics.FunctionCall;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "AnalyticsWebInterface" bridge: the page's analytics events and user properties, logged to Firebase Analytics.
 */
public class AnalyticsJsInterface {
    private static final String TAG = "AnalyticsWebInterface";

    public AnalyticsJsInterface(Context context) {
        FunctionCall.init(context);
    }

    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        // A null or empty jsonParams gives an empty Bundle, so the event is still logged, just
        // without parameters.
        FunctionCall.mFirebaseAnalytics.logEvent(name, bundleFromJson(jsonParams));
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        FunctionCall.mFirebaseAnalytics.setUserProperty(name, value);
    }

    /** JSON object to Bundle: strings, integers and decimals kept as such, anything else as its text. */
    private static Bundle bundleFromJson(String json) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(json)) {
            return bundle;
        }
        try {
            // Malformed JSON fails here, before any key is read, so the event still logs with an
            // empty Bundle.
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                // JSONObject holds small whole numbers as Integer and larger ones as Long, and
                // both become longs. For example, 5 is sent as 5L and 5.5 as a double.
                if (value instanceof Integer || value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else {
                    // Booleans, nested objects, arrays and JSON null all become their text: true
                    // becomes "true" and null becomes "null".
                    bundle.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "bundleFromJson : " + json, e);
        }
        return bundle;
    }
}
