/*
 * Fires the app-open BI event when the app returns to the foreground. It counts started activities
 * and tracks the event only when the count goes up from zero.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppResumeBiEventCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. It is zero when nothing is visible.
     */
    private var startedActivityCount = 0

    override fun onActivityStarted(activity: Activity) {
        // True only for the first start after all activities stopped. A switch between two
        // activities leaves the count at one or more, so no event fires.
        if (startedActivityCount == 0) {
            GeneralEventTracker.INSTANCE.trackEventTypeAppResumeNameAppOpen()
        }

        startedActivityCount += 1
    }

    override fun onActivityStopped(activity: Activity) {
        // Pairs with the increment, so after a stop and a new start the count is back at zero and
        // the event fires again.
        startedActivityCount -= 1
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
