/*
 * Drives the benefit hub screen end to end under Robolectric against the AdServerStandIn server.
 * setUp resets the server and SDK singletons, sets the default remote flags, starts both SDKs
 * through ZenvitecSdk and waits for user-1's session. openHub sets per-test flags and consent,
 * starts the hub as FeedHandler does from a launcher activity, and builds the recorded intent into
 * a live BenefitHubActivity. Tests then read shown text with texts and find, tap controls, and
 * wait on views or on the requests the server recorded: ads, rewards, check-in, deep links,
 * consent, banners, beacons, the error views and the profile sheet.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.GetBirthYearListUseCase
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.buzzad.benefit.tap
import com.zenvitec.buzzad.benefit.presentation.feed.BenefitHubDeepLinkActivity
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenrovel.cashblock.basement.CashBlockSDK
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.zenvitec.standin.AdServerStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class BenefitHubTest {
    private val server = AdServerStandIn.get()
    /**
     * Built when the test class is instantiated, so each test gets its own launcher, whose
     * recorded starts open the hub.
     */
    private val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val feedConfig = FeedConfig.Builder("hub-unit").build()

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url() + "/booster"))
        forgetSdkInstances()
        // The booster is destroyed so ZenvitecSdk.initialize sets it up again for this test.
        BuzzBooster.destroy()
        // The default flags are answered before initialize so its config request sees the privacy
        // UI on and the banner keys.
        answerFlags()
        ZenvitecSdk.initialize(launcher.application, BuzzAdBenefitConfig.Builder("app-1").setDefaultFeedConfig(feedConfig).build())
        var ready = false
        ZenvitecSdk.setUserProfile("user-1", listener = object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() { ready = true }
        })
        // Every test starts with user-1's session ready.
        waitFor { ready }
    }

    /**
     * Unlike the shared waitFor, each round advances the main looper clock by 20 ms, so delayed
     * tasks such as animations and posted timers come due and run.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(done())
    }

    /**
     * Collects the text of every shown TextView depth-first; Button extends TextView, so button
     * labels count too, and hidden views are skipped.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A control a user taps: shown with a size (a click in a test works on a 0x0 view, a user's does not). */

    private fun find(v: View, text: String): View? = when {
        // Returns the first shown TextView, depth-first, whose text matches exactly, or null.
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Remote config of flags ("key" is true, "key=value" a value), with the privacy UI on and the banner SDK's keys. */
    private fun answerFlags(vararg flags: String) = server.answer("/benefit/v1/configs", """{"configs": [""" +
        (flags.toList() + "buzzad_app_privacy_ui_enabled" + "buzz_banner_app_key=hub-key" + "buzz_banner_app_secret=hub-secret")
            .joinToString(",") { """{"key": "${it.substringBefore('=')}", "value": "${it.substringAfter('=', "true")}"}""" } + "]}")

    /**
     * Looked up on every use, because setUp replaces the SDK instance for each test.
     */
    private val privacy get() = BuzzAdBenefitBase.getInstance().getBenefitBaseComponent().privacyPolicyManager()

    /** Opens the hub as the feed handler does, with the unit's remote flags; consent given unless asked not to. */
    private fun openHub(vararg flags: String, consent: Boolean = true): View {
        // The flags must be answered before the hub opens so the hub reads this test's set.
        answerFlags(*flags)
        if (consent) privacy.grantConsent() else {
            // Without consent, the privacy state is reset to ask, and the wait makes sure ads
            // cannot be allocated before the hub opens.
            privacy.initPrivacyPolicyUiState()
            waitFor { !privacy.canAllocateAd() }
        }
        // FeedHandler starts the hub from the launcher, so the intent is read from the launcher's
        // shadow.
        FeedHandler(feedConfig, false).startFeedActivity(launcher, EntryPoint(EntryPoint.Type.FEED), null)
        // hub is set here and in the deep link test; the other tests read it after openHub.
        hub = Robolectric.buildActivity(BenefitHubActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        return hub.window.decorView
    }

    /**
     * lateinit, so any use before openHub or the deep link build throws.
     */
    private lateinit var hub: BenefitHubActivity

    @Test
    fun `the hub lists ads and articles under the reward total and the booster banner, and a filter changes the list`() {
        val root = openHub("buzzbenefit_header_enabled")
        waitFor { texts(root).containsAll(listOf("Hub ad one", "Hub shop ad", "Hub travel ad", "Article one")) }
        // The reward total is shown with digit grouping, here 1,250.
        waitFor { texts(root).any { it.contains("1,250") } }
        waitFor { root.findViewById<ViewGroup>(R.id.boosterBannerContainer).run { isShown && childCount > 0 } }

        find(root, "Shopping")!!.performClick()
        // The Shopping filter keeps the two ads the server lists under it and drops the article
        // and the travel ad.
        waitFor { "Article one" !in texts(root) && "Hub travel ad" !in texts(root) && texts(root).containsAll(listOf("Hub ad one", "Hub shop ad")) }
    }

    @Test
    fun `clicking an ad opens its landing page and posts its reward`() {
        val root = openHub()
        waitFor { find(root, "Hub ad one") != null }
        find(root, "Hub ad one")!!.performClick()
        val started = shadowOf(hub.application).nextStartedActivity
        // Comparing pairs checks the browser class and the landing URL in one assertion whose
        // message shows both.
        assertEquals(BuzzAdBrowserActivity::class.java.name to "https://landing.example/101", started.component?.className to started.getStringExtra("url"))
        // The click's reward is posted form-encoded with the ad's campaign id.
        waitFor { server.received("/benefit/rewards").any { it.body.contains("campaign_id=101") } }
    }

    @Test
    fun `after the base reward the daily check-in sheet checks the user in and shows the stamp page`() {
        val root = openHub("buzzad_feed_daily_reward_enabled")
        // The base reward is posted first; the check-in sheet's button shows after it.
        waitFor { server.received("/benefit/base_rewards").any { it.method == "POST" } }
        waitFor { root.findViewById<View>(R.id.ctaButton)?.isShown == true }
        root.findViewById<View>(R.id.ctaButton).tap()
        // Tapping the check-in button posts the attendance to the booster API.
        waitFor { server.received("/booster/sdk/app-1/promotions/daily-reward/attendance").isNotEmpty() }
        // The stamp page is up once its list is shown with stamps in it.
        waitFor { root.findViewById<ViewGroup>(R.id.stampListLayout)?.let { it.isShown && it.childCount > 0 } == true }
    }

    @Test
    fun `with no base reward offered the daily check-in sheet still opens`() {
        // A base reward amount of 0 means none is offered; the check-in sheet must still open.
        server.answer("/benefit/base_rewards", """{"amount": 0}""")
        val root = openHub("buzzad_feed_daily_reward_enabled")
        waitFor { root.findViewById<View>(R.id.ctaButton)?.isShown == true }
    }

    @Test
    fun `a hub deep link's filter is picked even after a query key without a value`() {
        privacy.grantConsent()
        // "from" has no value and comes before filter_name, so parsing must still reach the
        // filter.
        val uri = Uri.parse("buzzvilsdk://${launcher.packageName}/benefithub/feed?from&filter_name=Shopping")
        val link = Robolectric.buildActivity(BenefitHubDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        // The deep link activity starts the hub, whose recorded intent is built into the live
        // screen.
        hub = Robolectric.buildActivity(BenefitHubActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        // The hub opens already filtered: the shop ad is listed and the travel ad is not.
        waitFor { texts(hub.window.decorView).let { "Hub shop ad" in it && "Hub travel ad" !in it } }
    }

    @Test
    fun `without consent the hub asks for it and loads the ads once it is given`() {
        val root = openHub(consent = false)
        waitFor { hub.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") != null }
        // No ads are shown while consent is pending.
        assertTrue("Hub ad one" !in texts(root))
        val sheet = hub.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment")!!.requireView()
        // The check box must be ticked before the grant button takes effect.
        sheet.findViewById<View>(com.zenvitec.buzzad.benefit.base.R.id.privacyPolicyCheckImageView).performClick()
        sheet.findViewById<View>(com.zenvitec.buzzad.benefit.base.R.id.privacyPolicyGrantButton).performClick()
        // Once consent is granted, the hub loads its ads without being reopened.
        waitFor { privacy.isConsentGranted && texts(root).contains("Hub ad one") }
    }

    @Test
    fun `the roulette button shows once the roulette is on and available, and starts it`() {
        // Roulette calls go to the same server under /benefit.
        ServerUrlSettings.set(ServerDomain.LOTTERY, ServerUrl(server.url() + "/benefit"))
        val root = openHub("buzzad_feed_roulette_enabled")
        // The roulette description shows only once the flag is on and the server reports the
        // roulette available.
        waitFor { find(root, hub.getString(R.string.zenvitec_feed_benefit_hub_event_zone_roulette_description)) != null }
        root.findViewById<View>(R.id.eventZoneRoulette).tap()
        // The roulette starts through an intent whose data path is /benefit/roulette.
        assertEquals("/benefit/roulette", shadowOf(hub).nextStartedActivity.data!!.path)
    }

    @Test
    fun `the hub's deep link opens the hub and closes itself`() {
        val uri = Uri.parse("buzzvilsdk://${launcher.packageName}/benefithub")
        val link = Robolectric.buildActivity(BenefitHubDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        // The deep link screen finishes as soon as it has started the hub.
        assertTrue(link.isFinishing)
        assertEquals(BenefitHubActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
    }

    @Test
    fun `once the app bar collapses the bottom buzz banner shows the banner of the unit's placement`() {
        // The banner SDK's host is this server, and BuzzBanner initializes from the keys in the
        // config answer.
        CashBlockSDK.setHostUrl(server.url())
        waitFor { BuzzBanner.initialized }
        val root = openHub("buzzbenefit_header_enabled", "buzzad_feed_bottom_banner_enabled", "buzzad_feed_bottom_banner_placement_id=hub-banner")
        val banner = root.findViewById<View>(R.id.buzzBannerView)
        // the app bar's content all in (what loads later grows it past a collapse); an earlier test's detail page may still ask for its own placement
        waitFor { texts(root).containsAll(listOf("Article one", "Daily", "Check in today")) && server.received("/advertising/appADUnit").any { "hub-banner" in it.query + it.body } }
        // While the app bar is expanded, the bottom banner stays hidden.
        assertTrue(!banner.isShown)

        root.findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false) // the user scrolls the list up
        // The first child's "HOUSE" tag marks the banner the server returned for the placement.
        waitFor { banner.isShown && banner.findViewById<ViewGroup>(com.zenvitec.buzzbanner.R.id.bannerAdView).getChildAt(0)?.tag == "HOUSE" }
    }

    @Test
    fun `the list's ads show their images, and an ad network's banner ad and an HTML ad get their rows, whose clicks call each ad's click beacons`() {
        val root = openHub()
        // Waits until the ad image has a height and the network banner's row is present.
        waitFor { root.findViewById<View?>(R.id.adMediaView)?.height ?: 0 > 0 && find(root, "Ad five-slot") != null }
        (find(root, "Ad five-slot")!!.parent as View).performClick()
        // The click on the banner row calls its click beacon.
        waitFor { server.received("/beacon/104").isNotEmpty() }

        val web = root.findViewById<WebView>(R.id.webView)
        // The HTML ad is loaded into the row's WebView as data with a base URL.
        assertEquals("<b>Web ad</b>", shadowOf(web).lastLoadDataWithBaseURL.data)
        // A synthetic ACTION_UP at (1,1) counts as the user's tap on the HTML ad, which calls its
        // beacon.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { server.received("/beacon/105").isNotEmpty() }
        assertEquals(1, server.received("/imp/104").size) // the banner row's impression, sent once
    }

    @Test
    fun `a failed ads request shows the list's error view, whose button reloads the list`() {
        // The ads request answers 500 until the reset below.
        server.fail("/benefit/v3/ads", 500)
        val root = openHub()
        waitFor { find(root, hub.getString(R.string.zenvitec_feed_benefit_hub_no_fill_error_title)) != null }
        server.reset()
        // The error view's button sits inside the list, and tapping it requests the ads again.
        root.findViewById<View>(R.id.recyclerView).findViewById<View>(R.id.button).tap()
        waitFor { texts(root).contains("Hub ad one") }
    }

    @Test
    fun `refusing consent shows the privacy error without ads, and its button asks again`() {
        val root = openHub(consent = false)
        waitFor { hub.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") != null }
        val sheet = hub.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment")!!
        // The exit button refuses consent.
        sheet.requireView().findViewById<View>(com.zenvitec.buzzad.benefit.base.R.id.privacyPolicyExitButton).performClick()
        waitFor { find(root, hub.getString(R.string.zenvitec_feed_benefit_hub_privacy_policy_error_title)) != null }
        // After refusal, consent stays off and no ads request was sent.
        assertTrue(!privacy.isConsentGranted && server.received("/benefit/v3/ads").isEmpty())
        // The full-screen error's button asks for consent again.
        root.findViewById<View>(R.id.fullscreenErrorView).findViewById<View>(R.id.button).tap()
        // The sheet that opens must be a new fragment, not the dismissed one.
        waitFor { hub.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment").let { it != null && it !== sheet } }
    }

    @Test
    fun `after an ad click the profile banner opens the sheet, whose answer goes into the session`() {
        // The base rewards request answers 404, so no base reward is shown.
        server.fail("/benefit/base_rewards", 404)
        val root = openHub("buzzbenefit_user_profile_banner_enabled")
        // The click guard hidden means the list takes clicks.
        waitFor { find(root, "Hub ad one") != null && !root.findViewById<View>(R.id.clickGuard).isShown }
        find(root, "Hub ad one")!!.performClick()
        val fragment = hub.supportFragmentManager.fragments.first { it is BenefitHubFragment }
        // the landing page covers the hub, then the user comes back
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
            // Capping the fragment at STARTED and then RESUMED mimics the landing page covering
            // the hub and the user returning.
            hub.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()
        // a reload on resume (an expired BI session) ends in the idle state, which closes a sheet opened before it
        waitFor { root.findViewById<View>(R.id.profileBanner).isShown && !root.findViewById<View>(R.id.clickGuard).isShown }
        root.findViewById<View>(R.id.profileBanner).tap()
        waitFor { root.findViewById<View>(R.id.profileBottomSheetDialogSubmitButton)?.isShown == true }
        // Position 1 of the spinner holds the first entry of the birth year list that the check
        // below reads.
        root.findViewById<Spinner>(R.id.profileBottomSheetDialogBirthYearSpinner).setSelection(1)
        // Spinner delivers its selection callback through a posted message, so idling runs it
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.profileBottomSheetDialogGenderFemaleRadioButton).tap()
        val submit = root.findViewById<View>(R.id.profileBottomSheetDialogSubmitButton)
        // With a year and a gender picked, submit is enabled.
        assertTrue(submit.isEnabled)
        submit.tap()
        // GetBirthYearListUseCase is invoked to get the list, and its first year is the one
        // selected above.
        val year = GetBirthYearListUseCase()().first()
        // The answers are sent in a new session login as birth_year and gender=F.
        waitFor { server.received("/benefit/session/login").any { it.body.contains("birth_year=$year") && it.body.contains("gender=F") } }
    }
}
