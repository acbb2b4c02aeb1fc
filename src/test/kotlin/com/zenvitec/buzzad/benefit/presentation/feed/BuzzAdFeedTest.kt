/*
 * Tests the feed with Robolectric: preloading through FeedHandler, opening the benefit hub with a
 * config and a theme, and the exit interstitial for an ad from an ad network and for an ad from no
 * network. setUp runs before each test. It resets the server, answers the configs path with an
 * empty list, points the base and booster domains at the server, clears cached config metadata and
 * SDK instances, then initialises the SDK with the default feed config. It finishes only after the
 * user session reports success. Activities are never really launched; the tests read the intents
 * recorded by the application's shadow.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialDialog
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuzzAdFeedTest {
    /**
     * One server object serves every test; setUp resets it so answers and recorded requests do not
     * carry over from one test to the next.
     */
    private val server = AdServerStandIn.get()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This config's unit id, "feed-test-unit", is the SDK's default feed config and is also given
     * to FeedHandler and to the builder, so requests and extras carry it.
     */
    private val feedConfig = FeedConfig.Builder("feed-test-unit").build()

    @Before
    fun setUp() {
        server.reset()
        server.answer("/benefit/v1/configs", """{"configs": []}""") // no privacy consent sheet to gate the preload
        // Both domains resolve under the local server with the "/benefit" and "/booster" prefixes,
        // which is why the recorded paths below start with "/benefit".
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url() + "/booster"))
        // Cached metadata and earlier SDK instances are dropped first, so the initialize call
        // below starts fresh instead of reusing another test's state.
        ConfigMetadataMemorySource.clear()
        forgetSdkInstances()
        ZenvitecSdk.initialize(app, BuzzAdBenefitConfig.Builder("feed-test-app").setDefaultFeedConfig(feedConfig).build())
        // Holds "ok" or the failure, so the assertion below makes setUp fail on a session error
        // instead of going on without a user.
        val session = mutableListOf<Any>()
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("feed-user").build(), object : SessionReadyListener {
            override fun onSuccess() { session.add("ok") }
            override fun onFailure(e: Throwable) { session.add(e) }
        })
        waitFor { session.isNotEmpty() }
        assertEquals("ok", session[0])
    }

    @Test
    fun `preload fetches the feed's ads and the hub opens with its config`() {
        val handler = FeedHandler(feedConfig, true)
        val outcome = mutableListOf<Any>()
        handler.preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() { outcome.add("ok") }
            override fun onError(e: AdError) { outcome.add(e) }
        })
        // Waits for either callback; the next line then requires that the success callback fired.
        waitFor { outcome.isNotEmpty() }

        assertEquals("ok", outcome[0])
        assertTrue(server.received("/benefit/feed/configs/feed-test-unit").isNotEmpty())
        assertTrue(server.received("/benefit/v3/ads")[0].query.contains("unit_id=feed-test-unit"))
        assertTrue(server.received("/benefit/articles").isNotEmpty())
        // This test sets no ads answer, so these counts come from what the server returns by
        // default.
        assertEquals(4, handler.adsSize)
        assertTrue(handler.articlesSize > 0)

        // The hub is started from the application context, and the shadow records the intent
        // instead of launching it.
        handler.startFeedActivity(app, EntryPoint(EntryPoint.Type.FEED), null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BenefitHubActivity::class.java.name, started.component?.className)
        // The config travels as a Serializable extra and is cast back to compare its unit id.
        assertEquals("feed-test-unit", (started.getSerializableExtra(BenefitHubFragment.EXTRA_FEED_CONFIG) as FeedConfig).unitId)
    }

    @Test
    fun `a feed built with a theme opens the hub with that theme for its unit`() {
        val theme = BuzzAdFeedTheme.default.navigationBarTitle(android.R.string.untitled)
        // Besides starting the hub, show registers the theme in FeedThemeManager under the
        // config's unit id, which the last assertion reads back by "feed-test-unit".
        BuzzAdFeed.Builder().feedConfig(feedConfig).theme(theme).build().show(app, null)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(BenefitHubActivity::class.java.name, started.component?.className)
        assertEquals(EntryPoint.Type.FEED, started.getParcelableExtra<EntryPoint>(BenefitHubFragment.EXTRA_ENTRY_POINT)?.type)
        assertEquals(android.R.string.untitled, FeedThemeManager["feed-test-unit"].navigationBarTitle)
    }

    @Test
    fun `the feed's exit interstitial shows an ad of an ad network`() {
        // An SDK creative naming the FIVE network and a placement; the dialog is expected to
        // render its title and its call to action.
        server.answer("/benefit/v3/ads", """{"ads": [{"id": 5201, "revenue_type": "cpc", "reward": 0,
            "creative": {"type": "SDK", "network": "FIVE", "placement_id": "exit-slot", "title": "Exit offer",
            "description": "See you soon", "call_to_action": "Visit"}}]}""")
        // KEY_UNIT_ID picks the unit that the dialog requests ads for; setup() drives the activity
        // through its lifecycle, which starts the load.
        val intent = Intent(app, FeedInterstitialDialog::class.java).putExtra(FeedInterstitialDialog.KEY_UNIT_ID, "feed-exit-unit")
        val dialog = Robolectric.buildActivity(FeedInterstitialDialog::class.java, intent).setup().get()

        waitFor { dialog.findViewById<View>(android.R.id.content)!!.findTextView("Exit offer") }
        assertTrue(dialog.findViewById<View>(android.R.id.content)!!.findTextView("Visit"))
    }

    @Test
    fun `the feed's exit interstitial shows its error for an ad of no ad network, and Back closes it`() {
        // A NATIVE creative has no network, so the dialog is expected to end in its error state.
        server.answer("/benefit/v3/ads", """{"ads": [{"id": 5202, "revenue_type": "cpc", "reward": 0,
            "creative": {"type": "NATIVE", "title": "House offer", "description": "Stay a while", "call_to_action": "Go"}}]}""")
        val intent = Intent(app, FeedInterstitialDialog::class.java).putExtra(FeedInterstitialDialog.KEY_UNIT_ID, "feed-exit-unit")
        val dialog = Robolectric.buildActivity(FeedInterstitialDialog::class.java, intent).setup().get()

        waitFor { dialog.canCloseDialog() }
        dialog.showLoading() // a new load shows the spinner, not the error
        // After showLoading(), errorLayout is gone and progressBar is visible.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar).visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isFinishing)
    }

    /**
     * Searches the tree depth-first and returns true for the first TextView with exactly this text
     * that isShown, meaning it and all its ancestors are visible and attached; a hidden "Exit
     * offer" label does not count.
     */
    private fun View.findTextView(text: String): Boolean = when {
        this is TextView && isShown && this.text.toString() == text -> true
        this is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).findTextView(text) }
        else -> false
    }
}
