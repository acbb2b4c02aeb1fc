/*
 * Registers one Application.ActivityLifecycleCallbacks that forwards created, started, resumed,
 * paused, stopped and destroyed events to a LifecycleListner. It forwards them only for activities
 * whose runtime class passes isInherited against the given activityClass. Save-instance-state
 * events are not forwarded. Each call registers a separate callback, so calling it twice delivers
 * each matching event twice.
 */
package com.zenvitec.lib.apphelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity Lifecycle 을 사용하여 콜백 설정을 돕는 class
 */
public class BuzzAppHelper {

    /**
     * Class 간의 상속관계를 확인한다.
     */
    static boolean isInherited(Class<?> inheritedClass, Class<?> checkClass) {
        // The result rests on whether checkClass is assignable to inheritedClass, so activityClass
        // itself or any subclass matches. A null checkClass skips the loop and gives false.
        Class<?> cls = checkClass;
        try {
            while (cls != null) {
                if (inheritedClass.isAssignableFrom(checkClass)) return true;
                cls = cls.getSuperclass();
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * activityClass 와 상속관계에 있는 Activity 에만 콜백을 설정한다.
     */
    public static void setLifecycleCallbackListener(Application application, final Class<? extends Activity> activityClass, final LifecycleListner listener) {
        // Nothing in this method unregisters the callback, so it keeps receiving events for every
        // activity of the application.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (isInherited(activityClass, activity.getClass())) {
                    listener.onCreated(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (isInherited(activityClass, activity.getClass())) {
                    listener.onDestroyed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (isInherited(activityClass, activity.getClass())) {
                    listener.onPaused(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (isInherited(activityClass, activity.getClass())) {
                    listener.onResumed(activity);
                }
            }

            // Left empty, which is why LifecycleListner has no save-state event.
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (isInherited(activityClass, activity.getClass())) {
                    listener.onStarted(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isInherited(activityClass, activity.getClass())) {
                    listener.onStopped(activity);
                }
            }
        });
    }

    public interface LifecycleListner {
        void onCreated(Activity activity);

        void onDestroyed(Activity activity);

        void onPaused(Activity activity);

        void onResumed(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }

}
