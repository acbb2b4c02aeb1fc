/*
 * Tests BuzzCovi's VAST video ads against the AdServerStandIn server. The VAST config loader is
 * pointed at the server. load fetches an ad by key through BuzzCoviAdLoadListener, covering the
 * normal ad, no-fill, passback fallback and a non-JSON config answer. The loadView test shows the
 * loaded ad in an activity and plays it through the controller, comparing the tracking requests
 * after each play. It then drives the mute, info, replay and CTA buttons, which it finds by view
 * type, layout gravity and visibility. The last test reattaches a player view and checks that it
 * still holds one PlayerView.
 */
package com.zenvitec.lib.covi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import ad.vast.VastAd
import app.vast.VastConfigLoader
import app.vast.VastParser
import com.google.android.exoplayer2.ui.PlayerView
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kr.co.dorlaro.coviad.view.CoviAdPlayerView

@RunWith(RobolectricTestRunner::class)
class BuzzCoviTest {
    private val server = AdServerStandIn.get()
    /**
     * Set from the loadView callback so the test can drive visibility after loading.
     */
    private var controllerHolder: BuzzCoviVideoController? = null
    /**
     * The config carries autoplay and the pcode p100. The profile's MALE gender shows up as
     * gender=M in the ad request.
     */
    private val config = BuzzCoviConfig(BuzzCoviConfig.AutoPlay.ENABLED, "p100", "news")
    private val profile = BuzzCoviProfile("ad-id-1", BuzzCoviProfile.Gender.MALE, 30)

    @Before
    fun setUp() {
        server.reset()
        // Sends VAST config and ad requests to the server.
        VastConfigLoader.serverUrl = server.url()
    }

    /**
     * Polls for up to five seconds, advancing the main looper 50 ms at a time. It does not assert.
     * Callers check the result afterwards.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The stand-in's VAST ad as the server serves it. */
    private fun adXml() = javaClass.classLoader.getResource("adserver/vast/ad.xml")!!.readText().replace("{server}", server.url())

    /**
     * Returns the loaded BuzzCoviVideoAd or the BuzzCoviVideoAdError. It returns null if neither
     * callback ran within the wait.
     */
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
        // The expected fields come from ad.xml. The thumbnail URL includes the server URL, because
        // {server} is replaced when the file is served.
        assertEquals(BuzzCoviVideoAd("Spring sale", "Up to half off this week", "Shop now",
            server.url() + "/vast/media/thumb.png", BuzzCoviConfig.AutoPlay.ENABLED), load("k1"))
        val query = server.received("/vast/ad").single().query
        // The query is passed as the assert message, so a failure prints the whole request.
        assertTrue(query, "pcode=p100" in query && "playtype=atp" in query && "gender=M" in query)
    }

    @Test
    fun `a no-fill answer gives the NOFILL error`() {
        // An Error document in place of an ad. Its code and message are joined as "E100: No ad" in
        // the error.
        server.answer("/vast/ad", "<Error><Code>E100</Code><Message>No ad</Message></Error>")
        val error = load("k0") as BuzzCoviVideoAdError
        assertEquals(BuzzCoviVideoAdError.ErrorType.NOFILL to "E100: No ad", error.type to error.message)
    }

    @Test
    fun `a no-fill answer falls back to the config's passback URL`() {
        // The config answer supplies both a primary vastUrl and a passback URL. The primary URL
        // gives no fill, so the ad must come from the passback.
        server.answer("/vast/config", """{"vastUrl": "${server.url()}/vast/ad", "vastPassbackUrl": "${server.url()}/vast/passback"}""")
        server.answer("/vast/ad", "<Error><Code>E100</Code><Message>No ad</Message></Error>")
        // Replacing "Spring sale<" changes only the title text, so the passback ad can be told
        // apart by its title.
        server.answer("/vast/passback", adXml().replace("Spring sale<", "Passback<"))
        assertEquals("Passback", (load("k3") as BuzzCoviVideoAd).title)
    }

    @Test
    fun `a config answer that is not JSON gives an error at once, not a timeout`() {
        // A non-JSON config must produce an UNKNOWN error promptly. Otherwise load would time out,
        // return null and fail the cast.
        server.answer("/vast/config", "not json")
        assertEquals(BuzzCoviVideoAdError.ErrorType.UNKNOWN, (load("k4") as BuzzCoviVideoAdError).type)
    }

    /**
     * Returns the view and all its descendants in depth-first pre-order. A plain View adds only
     * itself.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /**
     * The last path segment of each tracking request, sorted, so that firing order does not
     * matter. The list all is written in sorted order to match.
     */
    private fun tracked() = server.received("/vast/track/").map { it.path.substringAfterLast('/') }.sorted()

    @Test
    fun `loadView plays the ad, fires its trackings, mutes, replays and opens the landing page`() {
        // The ad is fetched under key k2 first, and loadView is given the same key.
        load("k2")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        BuzzCovi().loadView(activity, "k2", BuzzCoviConfig.AutoPlay.ENABLED, object : BuzzCovi.BuzzCoviViewLoadListener {
            override fun onLoaded(view: View, controller: BuzzCoviVideoController) {
                activity.setContentView(view)
                events += "loaded"
                controllerHolder = controller
            }
            override fun onError(error: BuzzCoviVideoViewError) { events += "view error" }
        }, object : BuzzCoviVideoAdEventListener {
            override fun onReplay() { events += "replay" }
            override fun onVideoEnded() { events += "ended" }
            override fun onVideoStarted(wasStarted: Boolean) { events += "started $wasStarted" }
            override fun onError() { events += "error" }
            override fun onLanding() { events += "landing" }
            override fun onPause() {}
            override fun onResume() {}
        }, object : BuzzCoviWifiStateChecker { override fun isWifiEnabled() = true })
        // Clears what loading recorded, so tracked() compares only the first playback's requests.
        server.reset()
        // Reporting the view as visible starts autoplay. The events expected next are "started
        // false" and then "ended".
        controllerHolder!!.onVisibilityChanged(true)
        val all = listOf("complete", "imp", "qtr1", "qtr2", "qtr3", "sec2", "start")
        waitFor { "ended" in events && tracked() == all }
        assertEquals(listOf("loaded", "started false", "ended"), events)
        assertEquals(all, tracked())

        val root = activity.findViewById<View>(android.R.id.content)
        val player = root.all<CoviAdPlayerView>().single()
        val buttons = root.all<ImageButton>()
        // The bottom-left ImageButton toggles sound. After the click the player's volume must be
        // 1f.
        buttons.single { (it.layoutParams as? FrameLayout.LayoutParams)?.gravity == Gravity.BOTTOM or Gravity.LEFT }.performClick()
        assertEquals(1f, player.exoPlayer.volume)

        // The top-right ImageButton opens the privacy page.
        buttons.single { (it.layoutParams as? FrameLayout.LayoutParams)?.gravity == Gravity.TOP or Gravity.RIGHT }.performClick()
        assertEquals("https://files.example/info/privacy.html", shadowOf(activity).nextStartedActivity.dataString)

        // Cleared again so the replay's tracking requests are compared on their own.
        server.reset()
        // The replay button is the shown ImageButton laid out with RelativeLayout params. A replay
        // must fire "replay", a second "ended" and the full tracking set again.
        buttons.single { it.isShown && it.layoutParams is RelativeLayout.LayoutParams }.performClick()
        waitFor { events.count { it == "ended" } == 2 && tracked() == all }
        // drop(3) skips "loaded", "started false" and the first "ended".
        assertEquals(listOf("replay", "ended"), events.drop(3))
        assertEquals(all, tracked())

        // The first shown Button is the call to action. Clicking it sends the "click" tracking,
        // reports "landing" and opens the ad's landing URL.
        root.all<Button>().first { it.isShown }.performClick()
        waitFor { "click" in tracked() }
        assertEquals("landing", events.last())
        assertEquals("https://shop.example/spring", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `a player detached and attached again shows one player`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The player gets a VastAd parsed from ad.xml directly, with no server load.
        val player = CoviAdPlayerView(activity).apply { setVastAd(VastAd().also { VastParser(adXml(), it).parse() }) }
        activity.setContentView(player)
        (player.parent as ViewGroup).apply { removeView(player); addView(player) }
        // After being removed and added back, the player view must still hold exactly one
        // PlayerView.
        assertEquals(1, player.all<PlayerView>().size)
    }
}
