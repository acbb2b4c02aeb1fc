/*
 * Sets up app-wide services when the process starts: onCreate stores the shared GoogleAnalytics
 * instance, runs the inner initializer that configures the ad feed SDK with the feed and publisher
 * IDs from AppConfig, and forces light mode. getTracker builds its tracker from that stored
 * instance, so it must only be called after onCreate has run.
 */
package com.prinenia.ezmobile.analytics;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.sdk.ZenvitecSdk;
import com.prinenia.ezmobile.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import config.AppConfig;

public class AnalyticsApplication extends Application {

    /**
     * The analytics instance the tracker is created from.
     */
    private static GoogleAnalytics analytics;

    /**
     * Static and created only once, so every caller of getTracker shares the same tracker for the
     * life of the process.
     */
    public static Tracker tracker;

    private ZenvitecInitializer zenvitecInitializer;

    public class ZenvitecInitializer {

      public void initialize() {
        FeedConfig feedConfig = new FeedConfig.Builder(AppConfig.ZENVITEC_FEED_ID).build();
        BuzzAdBenefitConfig zenvitecConfig = new BuzzAdBenefitConfig.Builder(AppConfig.ZENVITEC_PUBLISHER_ID)
            .setDefaultFeedConfig(feedConfig)
            .build();
        BuzzAdTheme.setGlobalTheme(new BuzzAdTheme().usePrimaryColorInFilter(true));
        ZenvitecSdk.initialize((Application) AnalyticsApplication.this.getApplicationContext(), zenvitecConfig);
      }
    }

    /**
     * 애널리틱스 관리
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            // Reads its settings from the global_tracker XML resource; because the method is
            // synchronized, two threads cannot both create a tracker.
            tracker = analytics.newTracker(R.xml.global_tracker);

            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = GoogleAnalytics.getInstance(this);
        zenvitecInitializer = new ZenvitecInitializer();
        zenvitecInitializer.initialize();

        // 강제 라이트 모드  설정
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
