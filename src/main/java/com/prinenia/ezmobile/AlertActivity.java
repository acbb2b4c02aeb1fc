/*
 * Forwards a notification tap to the app's main screen and never shows anything itself.
 */
package com.prinenia.ezmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the app's notifications: hands the notification's extras (R_URL and the rest) to the launcher
 * activity, bringing the running one to the front (it gets them in onNewIntent) or starting it, then closes.
 */
public class AlertActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the package has no launcher activity; the activity then just closes.
        Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (main != null) {
            if (getIntent().getExtras() != null) {
                main.putExtras(getIntent().getExtras());
            }
            // CLEAR_TOP with SINGLE_TOP reuses a running launcher activity and closes anything
            // above it, instead of stacking a second copy.
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(main);
        }
        finish();
    }
}
