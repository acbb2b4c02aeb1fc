/*
 * Runs one video native ad from loading to reward under Robolectric, with all SDK traffic sent to
 * the AdServerStandIn server. The steps must run in order. The base URL is set and the SDK is
 * started with a user. The test waits for the auth token, and only then is the ads answer set and
 * the ad loaded. The ad is bound into a NativeAdView whose MediaView hosts the player. The test
 * then waits on requests the server records and on the ad's own state. It expects one
 * CoviAdPlayerView in the video component, one reward postback carrying the session id, and a
 * rewarded ad.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.buzzad.benefit.presentation.nativead.BuzzAdNative
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdsRequest
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import java.time.Duration
import kr.co.dorlaro.coviad.view.CoviAdPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaViewVideoTest {
    private val server = AdServerStandIn.get()

    /**
     * Polls done for up to ten seconds. Each round sleeps briefly so background threads can run,
     * then advances the paused main looper by 50 ms so posted and delayed callbacks fire. The
     * final assert turns a timeout into a test failure rather than a silent pass.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    @Test
    fun `a video native ad plays in its NativeAdView and posts its reward when it ends, which rewards the ad`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The server is reset and the BASE domain pointed at its /benefit path before init, so
        // every SDK request below is recorded there.
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        forgetSdkInstances()
        BuzzAdBenefit.init(activity.application, BuzzAdBenefitConfig.Builder("app-v").build())
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("user-v").build())
        // Ads are requested only after this wait, once the user profile has produced an auth
        // token.
        waitFor { BuzzAdBenefit.getInstance().core.authManager.authToken != null }
        // The single ad is a VIDEO_SDK_COVI creative with autoplay ENABLED. Its click_url points
        // at the server, so the video click is recorded there too.
        server.answer("/benefit/v3/ads", """{"ads":[{"id":31,"reward":10,"creative":{"type":"VIDEO_SDK_COVI","pcode":"p31",
            "category":"c","autoplay":"ENABLED","click_url":"${server.url()}/benefit/videos/click"}}]}""")
        // Holds either the loaded ads or the AdError, so the wait ends on failure as well. The
        // later single() as NativeAd cast fails if an error or more than one ad arrived.
        val ads = mutableListOf<Any>()
        BuzzAdNative("video-unit").loadAds(NativeAdsRequest.Builder().build(), object : BuzzAdNative.AdsLoadListener {
            override fun onAdsLoaded(nativeAds: List<NativeAd>) { ads.addAll(nativeAds) }
            override fun onLoadFailed(adError: AdError) { ads.add(adError) }
        })
        waitFor { ads.isNotEmpty() }

        val view = NativeAdView(activity)
        val media = MediaView(activity).also { view.addView(it) }
        activity.setContentView(view)
        NativeAdViewBinder.Builder(view, media).build().bind(ads.single() as NativeAd)
        // Binding lets the ad autoplay. The postback wait is what covers playback reaching its
        // end, since no other hook into the player is used.
        waitFor { server.received("/benefit/videos/postback").isNotEmpty() }
        assertEquals(1, media.videoComponent!!.childCount)
        assertTrue(media.videoComponent!!.getChildAt(0) is CoviAdPlayerView)
        assertEquals("session_id=standin-video-session", server.received("/benefit/videos/postback").single().body)
        // isRewarded is polled rather than asserted at once, because the test gives it time to
        // change after the postback is recorded.
        waitFor { (ads.single() as NativeAd).isRewarded }
    }
}
