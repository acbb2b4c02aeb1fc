/*
 * Robolectric tests for BuzzAdInterstitial. The first checks how the feed link layout picks its
 * title color from the global theme and then from its own theme. The second loads an interstitial
 * for a unit in both dialog and bottom-sheet form, builds the activity that show starts, and
 * checks that the ad's text appears and that closing is reported. The third answers with a video
 * shop ad and checks the media view's video component and the price block text. The texts helper
 * gathers every TextView string under a view for these checks.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.vast.VastConfigLoader
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.startSdkWithUser
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BuzzAdInterstitialTest {
    @Test
    fun `the link to the feed follows the global theme, then the interstitial's own theme`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The global theme is replaced here and reset at the end of the test, because it is shared
        // state that other tests would otherwise see.
        BuzzAdTheme.globalTheme = BuzzAdTheme().colorPrimary(android.R.color.holo_red_dark)
        // The layout reads the global theme when it is constructed, so its title already has the
        // red color.
        val link = InterstitialToFeedLayout(activity)
        val title = link.findViewById<TextView>(R.id.navigationTitleText)
        assertEquals(activity.getColor(android.R.color.holo_red_dark), title.currentTextColor)

        // The layout's own theme takes priority over the global one.
        link.setBuzzAdTheme(BuzzAdInterstitialTheme.default.colorPrimary(android.R.color.holo_blue_dark))
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), title.currentTextColor)
        BuzzAdTheme.globalTheme = BuzzAdTheme()
    }

    /**
     * Recursively flattens the text of every TextView under v, whether or not it is shown.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(application = Application::class)
    fun `an interstitial is loaded for its unit, shown as a dialog or a bottom sheet, and its closing reported`() {
        val server = AdServerStandIn.get().apply { reset() }
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        startSdkWithUser(app.application, "app-3", "user-3")
        val events = mutableListOf<Any>()
        val listener = object : InterstitialAdListener() {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdLoadFailed(error: AdError) { events.add(error) }
            override fun onAdClosed() { events.add("closed") }
        }

        // The same checks run for the dialog form and then the bottom-sheet form; events is
        // cleared so each pass starts empty.
        for (interstitial in listOf(BuzzAdInterstitial.Builder("inter-unit").buildDialog(), BuzzAdInterstitial.Builder("inter-unit").buildBottomSheet())) {
            events.clear()
            interstitial.load(listener)
            waitFor { events.isNotEmpty() }
            assertEquals(listOf<Any>("loaded"), events)
            interstitial.show(app)
            // show only starts an activity on the application. The test builds that activity
            // itself from the intent's component class so that it runs.
            val started = shadowOf(app.application).nextStartedActivity
            val screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
            // No ads answer is registered in this test, so "Hub ad one" comes from the server's
            // default ads response.
            waitFor { texts(screen.get().window.decorView).contains("Hub ad one") }
            BuzzAdInterstitial.closeInterstitialAd()
            screen.destroy()
            // The "closed" event appears only after closeInterstitialAd and the activity's
            // destroy, so exactly one closing is reported per form.
            assertEquals(listOf<Any>("loaded", "closed"), events)
        }
        // Every ads request from both forms must carry the interstitial's unit id.
        assertTrue(server.received("/benefit/v3/ads").all { it.query.contains("unit_id=inter-unit") })
    }

    @Test
    @Config(application = Application::class)
    fun `the dialog plays a video ad in its card and fills a shop ad's price block`() {
        val server = AdServerStandIn.get().apply { reset() }
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        startSdkWithUser(app.application, "app-3", "user-3")
        // The VAST config loader is pointed at the same server so the video creative's setup
        // requests reach it.
        VastConfigLoader.serverUrl = server.url()
        // The list price is 10000 and the discounted price is 7500. The 2500 difference is 25% of
        // 10000, which is where the "25%" checked below comes from.
        server.answer("/benefit/v3/ads", """{"ads":[{"id":7,"revenue_type":"cps","reward":20,"product":{"price":10000,"discounted_price":7500},
            "creative":{"type":"VIDEO_SDK_COVI","title":"Shop video","pcode":"p7","category":"c","autoplay":"ENABLED","click_url":"${server.url()}/benefit/videos/click"}}]}""")
        val interstitial = BuzzAdInterstitial.Builder("inter-unit").buildDialog()
        var loaded = false
        interstitial.load(object : InterstitialAdListener() {
            override fun onAdLoaded() { loaded = true }
            override fun onAdLoadFailed(error: AdError) {}
        })
        waitFor { loaded }
        interstitial.show(app)
        val screen = Robolectric.buildActivity(InterstitialAdDialog::class.java, shadowOf(app.application).nextStartedActivity).setup().get()

        // A non-null videoComponent shows the card's media view is playing the video creative.
        assertNotNull(screen.findViewById<MediaView>(R.id.adMediaView).videoComponent)
        // The prices are shown with thousands separators and "won", next to the discount
        // percentage.
        assertTrue(texts(screen.window.decorView).containsAll(listOf("7,500 won", "10,000 won", "25%")))
    }
}
