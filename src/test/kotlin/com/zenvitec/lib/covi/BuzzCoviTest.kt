package com.zenvitec.lib.covi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.vast.VastConfigLoader
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuzzCoviTest {
    private val server = AdServerStandIn.get()
    private val config = BuzzCoviConfig(BuzzCoviConfig.AutoPlay.ENABLED, "p100", "news")
    private val profile = BuzzCoviProfile("ad-id-1", BuzzCoviProfile.Gender.MALE, 30)

    @Before
    fun setUp() {
        server.reset()
        VastConfigLoader.serverUrl = server.url()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun load(key: String): Any? {
        var result: Any? = null
        BuzzCovi().loadAd(key, config, profile, object : BuzzCovi.BuzzCoviAdLoadListener {
            override fun onLoaded(ad: BuzzCoviVideoAd) { result = ad }
            override fun onError(error: BuzzCoviVideoAdError) { result = error }
        })
        waitFor { result != null }
        return result
    }

    @Test
    fun `loadAd gets the video ad from the server`() {
        assertEquals(BuzzCoviVideoAd("Spring sale", "Up to half off this week", "Shop now",
            server.url() + "/vast/media/thumb.png", BuzzCoviConfig.AutoPlay.ENABLED), load("k1"))
        val query = server.received("/vast/ad").single().query
        assert("pcode=p100" in query && "playtype=atp" in query && "gender=M" in query) { query }
    }

    @Test
    fun `player plays`() {
        load("k2")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        var controller: BuzzCoviVideoController? = null
        BuzzCovi().loadView(activity, "k2", BuzzCoviConfig.AutoPlay.ENABLED, object : BuzzCovi.BuzzCoviViewLoadListener {
            override fun onLoaded(view: View, controller0: BuzzCoviVideoController) {
                activity.setContentView(view)
                controller = controller0
            }
            override fun onError(error: BuzzCoviVideoViewError) { events += "error ${error.cause}" }
        }, object : BuzzCoviVideoAdEventListener {
            override fun onReplay() { events += "replay" }
            override fun onVideoEnded() { events += "ended" }
            override fun onVideoStarted(wasStarted: Boolean) { events += "started $wasStarted" }
            override fun onError() { events += "error" }
            override fun onLanding() { events += "landing" }
            override fun onPause() { events += "pause" }
            override fun onResume() { events += "resume" }
        }, object : BuzzCoviWifiStateChecker { override fun isWifiEnabled() = true })
        controller!!.onVisibilityChanged(true)
        waitFor { "ended" in events }
        println("EVENTS $events")
        server.received("/").forEach { println("REQ ${it.path} ${it.query}") }
    }
}
