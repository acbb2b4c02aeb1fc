/*
 * Ties a receiver's lifetime to the activity's. onCreate registers an
 * ActivityFinishBroadcastReceiver for the finish action after the parent's setup has run, and
 * onDestroy unregisters it before the parent tears down.
 */
package com.zenvitec.booster.internal.library.android;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenvitec.booster.external.BuzzBoosterActivityTag;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;

/**
 * An SDK screen that finishes itself when BuzzBooster.finishActivity names its tag (or, for a
 * campaign screen, its campaign id) in a finish broadcast.
 */
public abstract class DestroyableAppCompatActivity extends NotificationEntryActivity {
    private ActivityFinishBroadcastReceiver finishReceiver;

    public abstract BuzzBoosterActivityTag getBuzzBoosterActivityTag();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishReceiver = new ActivityFinishBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter(ActivityFinishBroadcastReceiver.FINISH_ACTIVITY_ACTION);
        // From Android 13 the RECEIVER_NOT_EXPORTED flag keeps the receiver from taking broadcasts
        // sent by other apps; earlier releases have no such flag, so they use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the field means the receiver is unregistered at most once; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
        super.onDestroy();
    }
}
