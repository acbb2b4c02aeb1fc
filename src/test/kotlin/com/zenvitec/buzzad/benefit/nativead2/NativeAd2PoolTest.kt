/*
 * Checks the native ad pool and its view binder with Robolectric, against a local ad server that
 * answers the ads path. The first test starts the SDK for a user, has the server return two ads
 * and initialises a pool for two. It waits for the pool's listener, binds a view tree through the
 * pool, then checks the shown title, the activity a click starts and a later overlay text. The
 * second test registers state listeners on two binder indices and checks that switching the binder
 * to a fresh pool moves both view models into it.
 */
package com.zenvitec.buzzad.benefit.nativead2

import android.app.Activity
import android.app.Application
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2Pool
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2PoolInitListener
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2View
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2ViewBinder
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.startSdkWithUser
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.standin.AdServerStandIn
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAd2PoolTest {
    @Test
    fun `a pool loads the unit's ads and its binder shows one that opens its landing page, then the feed's content`() {
        // Reset first, since the checks below expect exactly one recorded request to the ads path.
        val server = AdServerStandIn.get().apply { reset() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        startSdkWithUser(activity.application, AppConfig.ZENVITEC_PUBLISHER_ID, "user-2")
        // Builds one cpc ad whose click URL ends with its id; for example, ad(101, ...) yields a
        // landing URL ending in /101, which the click check below reads back.
        fun ad(id: Int, title: String) = """{"id": $id, "revenue_type": "cpc", "reward": 10, "creative": {"type": "NATIVE", "title": "$title", "click_url": "https://landing.example/$id"}}"""
        server.answer("/benefit/v3/ads", """{"ads": [${ad(101, "Hub ad one")}, ${ad(102, "Hub ad two")}]}""")

        // Collects either the count or the AdError, so asserting listOf(2) proves onLoaded fired
        // exactly once with two ads and onError never fired.
        val loaded = mutableListOf<Any>()
        // Asks the pool for two ads; the server offers exactly two, so onLoaded reports 2.
        val pool = NativeAd2Pool("native2-unit", AppConfig.ZENVITEC_FEED_ID).init(2, object : NativeAd2PoolInitListener {
            override fun onLoaded(adCount: Int) { loaded.add(adCount) }
            override fun onError(adError: AdError) { loaded.add(adError) }
        })
        waitFor { loaded.isNotEmpty() }
        assertEquals(listOf<Any>(2), loaded)
        // The pool's unit id travels to the server as the unit_id query parameter.
        assertTrue(server.received("/benefit/v3/ads").single().query.contains("unit_id=native2-unit"))

        val view = NativeAd2View(activity)
        val title = TextView(activity)
        // box is the ad view's only child, and every view handed to the binder sits inside it, so
        // each bound view is a descendant of the NativeAd2View.
        val box = LinearLayout(activity).also { view.addView(it) }
        val media = MediaView(activity)
        val cta = DefaultCtaView(activity)
        // The order is significant: children 1 and 2 of box become the description TextView and
        // the icon ImageView that getChildAt fetches below.
        listOf(title, TextView(activity), ImageView(activity), media, cta).forEach { box.addView(it) }
        activity.setContentView(view)
        val binder = NativeAd2ViewBinder.Builder().nativeAd2View(view).mediaView(media).ctaView(cta)
            .titleTextView(title).descriptionTextView(box.getChildAt(1) as TextView).iconImageView(box.getChildAt(2) as ImageView)
            .build("native2-unit")
        // Ties binder index 0 to the loaded pool, so bind() shows the pool's first ad, "Hub ad
        // one".
        binder.setPool(0, pool)
        binder.bind()
        waitFor { title.text.toString() == "Hub ad one" }
        // Still a single ads request: binding draws on the ads the pool already holds rather than
        // fetching again.
        assertEquals(1, server.received("/benefit/v3/ads").size)

        // A click on the title starts an activity whose "url" extra is the first ad's click URL.
        title.performClick()
        assertEquals("https://landing.example/101", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        // Rewarded, the slot shows the feed's priority content over the ad (the app's ids are numbers the server takes).
        waitFor { view.findViewById<TextView>(R.id.overlayDescriptionTextView)?.text?.toString() == "New rewards today" }
    }

    @Test
    fun `a binder's view models for two indices both move to the pool it switches to`() {
        // No server answer is set here, because this pool is never initialised and so never asks
        // for ads.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        startSdkWithUser(activity.application, AppConfig.ZENVITEC_PUBLISHER_ID, "user-2")
        val binder = NativeAd2ViewBinder.Builder().nativeAd2View(NativeAd2View(activity)).mediaView(MediaView(activity))
            .ctaView(DefaultCtaView(activity)).titleTextView(TextView(activity)).descriptionTextView(TextView(activity))
            .iconImageView(ImageView(activity)).build("native2-unit")
        // A listener with empty callbacks; only its registration on each index matters.
        val listener = object : NativeAd2StateChangedListener {
            override fun onRequested() {}
            override fun onNext(nativeAd2: NativeAd2) {}
            override fun onComplete() {}
            override fun onError(adError: AdError) {}
        }
        // Each add returns the binder, so the calls chain; registering at indices 0 and 1 gives
        // the binder one view model per index.
        binder.addNativeAd2StateChangedListener(listener, 0).addNativeAd2StateChangedListener(listener, 1)

        val pool = NativeAd2Pool("native2-unit", AppConfig.ZENVITEC_FEED_ID)
        // The index passed is 3, which matches neither registered index, yet the pool ends up
        // holding both view models.
        binder.setPool(3, pool)
        assertEquals(2, pool.internalPool.getViewModelsSize())
    }
}
