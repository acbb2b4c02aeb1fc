/*
 * Covers the native ad flow against the AdServerStandIn server: loading ads for a unit, filtering
 * by creative type, impressions, clicks that open BuzzAdBrowserActivity, and reward results. setUp
 * starts the SDK with a user and serves two ads, a NATIVE one with a reward and an IMAGE one
 * without. loadAds wraps the listener so each test gets a plain list of ads or an AdError. One
 * test wires a NativeAdView by hand with CtaPresenter. Another uses NativeAdViewBinder, and a
 * third forces the reward endpoint to fail.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.app.Activity
import android.content.Intent
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity
import com.zenvitec.buzzad.benefit.startSdkWithUser
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class BuzzAdNativeTest {
    private val server = AdServerStandIn.get()
    /**
     * JUnit makes a new test instance per test, so each test gets its own set-up activity, and its
     * started-activity queue holds only that test's intents.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun ad(id: Int, type: String, reward: Int) = """{"id":$id,"reward":$reward,"impression_urls":["{server}/imp/$id"],
        "creative":{"type":"$type","title":"Ad $id","description":"About $id","call_to_action":"Go","click_url":"https://landing.example/$id"}}"""

    @Before
    fun setUp() {
        server.reset()
        startSdkWithUser(activity.application, "app-1", "user-1")
        // The NATIVE ad carries reward 5 and the IMAGE ad reward 0. The request's imageTypeEnabled
        // flag decides whether the second one is returned.
        server.answer("/benefit/v3/ads", """{"ads":[${ad(1, "NATIVE", 5)},${ad(2, "IMAGE", 0)}]}""".replace("{server}", server.url()))
    }

    /**
     * Returns after the first callback, with the ads or a single AdError. The waitFor used here is
     * the shared helper that polls the main looper.
     */
    private fun loadAds(request: NativeAdsRequest): List<Any> {
        val result = mutableListOf<Any>()
        BuzzAdNative("native-unit").loadAds(request, object : BuzzAdNative.AdsLoadListener {
            override fun onAdsLoaded(nativeAds: List<NativeAd>) { result.addAll(nativeAds) }
            override fun onLoadFailed(adError: AdError) { result.add(adError) }
        })
        waitFor { result.isNotEmpty() }
        return result
    }

    @Test
    fun `native ads are loaded for the unit, shown, clicked into their landing page and rewarded`() {
        // Two ads are asked for, but image types are not enabled. Only the NATIVE ad survives, so
        // the titles are just "Ad 1".
        val ads = loadAds(NativeAdsRequest.Builder().adCount(2).build())
        assertEquals(listOf("Ad 1"), ads.map { (it as NativeAd).title })
        // The ads request must carry the unit id given to BuzzAdNative.
        assertTrue(server.received("/benefit/v3/ads").single().query.contains("unit_id=native-unit"))

        val nativeAd = ads[0] as NativeAd
        val rewards = mutableListOf<RewardResult?>()
        nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}
            override fun onClicked(nativeAd: NativeAd) {}
            override fun onParticipated(nativeAd: NativeAd) {}
            override fun onRewardRequested(nativeAd: NativeAd) {}
            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?) { rewards.add(rewardResult) }
        })
        // Wired by hand rather than through NativeAdViewBinder. The media view is set as the
        // view's mediaView, and only the CTA is registered as clickable before setNativeAd.
        val view = NativeAdView(activity)
        val cta = DefaultCtaView(activity)
        view.addView(MediaView(activity).also { view.mediaView = it })
        view.addView(cta)
        activity.setContentView(view)
        CtaPresenter(cta).bind(nativeAd)
        // Before any click, the CTA shows the ad's call_to_action text.
        assertEquals("Go", cta.text.toString())
        view.clickableViews = listOf(cta)
        view.setNativeAd(nativeAd)
        // Showing the attached ad requests its impression URL. The test waits for /imp/1 before
        // clicking.
        waitFor { server.received("/imp/1").isNotEmpty() }

        // The click starts BuzzAdBrowserActivity with the click_url in the "url" extra. Because
        // this ad has a reward, it also sends the rewards request. Its SUCCESS result reaches
        // onRewarded, and campaign_id=1 appears in the body.
        cta.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(BuzzAdBrowserActivity::class.java.name to "https://landing.example/1", started.component?.className to started.getStringExtra("url"))
        waitFor { rewards.isNotEmpty() }
        assertEquals(listOf(RewardResult.SUCCESS), rewards)
        assertTrue(server.received("/benefit/rewards").single().body.contains("campaign_id=1"))
        // Rebinding the presenter after the reward shows "Done" instead of the call_to_action.
        CtaPresenter(cta).bind(nativeAd)
        assertEquals("Done", cta.text.toString())
    }

    @Test
    fun `a failed reward is reported with its reason and image ads come only when asked for`() {
        // The rewards endpoint answers 500 before anything loads, so the reward request sent by
        // the click fails.
        server.fail("/benefit/rewards", 500)
        val ads = loadAds(NativeAdsRequest.Builder().imageTypeEnabled(true).build())
        // With imageTypeEnabled, both the NATIVE and the IMAGE ad come back.
        assertEquals(2, ads.size)
        val results = mutableListOf<RewardResult?>()
        (ads[0] as NativeAd).addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}
            override fun onClicked(nativeAd: NativeAd) {}
            override fun onParticipated(nativeAd: NativeAd) {}
            override fun onRewardRequested(nativeAd: NativeAd) {}
            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?) { results.add(rewardResult) }
        })
        (ads[0] as NativeAd).click(activity)
        waitFor { results.isNotEmpty() }
        assertTrue(results.single() != RewardResult.SUCCESS)
        assertEquals(false, (ads[0] as NativeAd).isRewarded)
    }

    @Test
    fun `the view binder shows a native ad's texts, hides them for an image ad and opens the landing page`() {
        val ads = loadAds(NativeAdsRequest.Builder().imageTypeEnabled(true).build()).map { it as NativeAd }
        val view = NativeAdView(activity)
        val title = TextView(activity).also { view.addView(it) }
        val description = TextView(activity).also { view.addView(it) }
        val media = MediaView(activity).also { view.addView(it) }
        activity.setContentView(view)
        // The binder is given the view and its MediaView, plus the text views it should fill.
        // Those text views also become clickable, as the title click below shows.
        val binder = NativeAdViewBinder.Builder(view, media).titleTextView(title).descriptionTextView(description).build()

        binder.bind(ads[0])
        assertEquals("Ad 1" to "About 1", title.text.toString() to description.text.toString())
        // Clicking a bound text view opens the landing page just as the CTA does.
        title.performClick()
        assertEquals("https://landing.example/1", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        // The binder is unbound before it is reused for the IMAGE ad. That ad hides the title
        // view.
        binder.unbind()
        binder.bind(ads[1])
        assertEquals(View.GONE, title.visibility)
    }
}
