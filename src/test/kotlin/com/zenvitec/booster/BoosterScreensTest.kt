/*
 * Robolectric tests that drive the SDK's public entry points against a local test server and check
 * which screen each one starts and what that screen renders. Every test runs after setUp, which
 * clears the server, points the booster API at it and initialises the SDK with key "app-key" and
 * user "user-1"; those two values are why the asserted request paths contain them. The private
 * helpers are chained: `started` takes the intent queued on the launching activity and builds that
 * activity, `campaign` adds waiting for the page to render, and `tap` waits for layout before
 * clicking. The expected texts are the test server's answers.
 */
package com.zenvitec.booster

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.component.RouletteComponentView
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BoosterScreensTest {
    /**
     * The server object is shared, so setUp resets it; otherwise requests recorded and failures
     * set by earlier tests would leak into this one.
     */
    private val server = AdServerStandIn.get()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Lazy, so the host is built on first use inside a test, which is after setUp has initialised
     * the SDK, not when the test class is constructed.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        server.reset()
        // Set before init so every SDK request goes to the test server under "/booster", the
        // prefix that all asserted paths start with.
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url() + "/booster"))
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
    }

    /** Starts the activity the SDK asked the host (or [from]) to start. */
    private fun <T : Activity> started(type: Class<T>, from: Activity = host): T {
        // The SDK may start the activity asynchronously, so poll until an intent is queued;
        // peeking leaves it in place for the next line to take.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Checks the explicit component first, so a wrong screen fails here rather than surfacing
        // later as a missing view.
        assertEquals(type.name, intent.component!!.className)
        // Building with the received intent passes its extras to the activity; setup drives it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun CampaignActivity.page() = findViewById<ViewGroup>(R.id.containerView)

    private fun campaign(id: String): ViewGroup {
        BuzzBooster.getInstance().showCampaign(host, id)
        // The page content loads asynchronously, so the returned container has at least one
        // rendered child.
        return started(CampaignActivity::class.java).page().also { page -> waitFor { page.childCount > 0 } }
    }

    /**
     * Waits until at least count rows are bound and then reads the view from the first row;
     * shown(2, titleTextView), for example, waits for two rows and returns row 0's title.
     */
    private fun <T : View> RecyclerView.shown(count: Int, id: Int): T {
        waitFor { childCount >= count }
        return getChildAt(0).findViewById(id)
    }

    /** Clicks as a user would: only a view that is shown with a size (a test's click works on a 0x0 view). */
    private fun View.tap() {
        waitFor { isShown && width > 0 && height > 0 }
        performClick()
    }

    private fun home(): HomeActivity {
        BuzzBooster.getInstance().showHome(host)
        return started(HomeActivity::class.java)
    }

    @Test
    fun `showHome opens the home with its entry points`() {
        home()
        // Passes once the entry-point request reaches the server; app-key and user-1 come from
        // setUp.
        waitFor { server.received("/booster/apps/app-key/users/user-1/list-entry-points").isNotEmpty() }
    }

    @Test
    fun `showCampaign opens a modular campaign page`() {
        BuzzBooster.getInstance().showCampaign(host, "campaign-modular")
        val page = started(CampaignActivity::class.java).page()

        waitFor { page.childCount > 0 }
        assertEquals("ModularPageComponentView", page.getChildAt(0).javaClass.simpleName)
    }

    @Test
    fun `a modular page shows alone again on return after its action showed the result page`() {
        BuzzBooster.getInstance().showCampaign(host, "campaign-modular")
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        // Keeps the controller rather than only the activity, so the test can pause and resume it
        // later.
        val campaign = Robolectric.buildActivity(CampaignActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = campaign.get().page()
        waitFor { page.childCount > 0 }
        page.findViewById<View>(R.id.actionButton).tap()
        waitFor { page.findViewById<TextView>(R.id.bodyText)?.text == "You won 100 points" }

        // Pausing then resuming stands for leaving the page and coming back; the result page must
        // be gone and only the modular view left.
        campaign.pause().resume()
        waitFor { page.findViewById<TextView>(R.id.bodyText) == null && page.childCount > 0 }
        assertEquals(listOf("ModularPageComponentView"), (0 until page.childCount).map { page.getChildAt(it).javaClass.simpleName })
    }

    @Test
    fun `a roulette renders without layout params, and one of nine or no items draws no board instead of throwing`() {
        val theme = BrandColorTheme("#6C5CE7", "#A29BFE", "#4834D4", "#6C5CE7", "#A29BFE", "#4834D4")
        // Labels are built as index+1 followed by "0", so item 0 gets "10" and item 8 gets "90".
        val nine = List(9) { RouletteComponent.RouletteItem("Point", "${it + 1}0") }
        listOf(RouletteComponent(nine, RouletteComponent.State.IDLE, null, null),
            RouletteComponent(emptyList(), RouletteComponent.State.RUNNING, 0, "done")).forEach {
            // The view is never added to a parent and gets no layout params; it is laid out and
            // drawn by hand at 560x560, and the test passes as long as neither call throws.
            RouletteComponentView(context).apply {
                renderView(it, null, theme, null)
                layout(0, 0, 560, 560)
                draw(Canvas(Bitmap.createBitmap(560, 560, Bitmap.Config.ARGB_8888)))
            }
        }
    }

    @Test
    fun `attendance, stamp, referral, opt-in and result campaigns render their pages`() {
        // Maps each campaign id to the simple class name of the first child its page must show.
        mapOf(
            "campaign-attendance" to "AttendanceCampaignView", "campaign-stamp" to "StampCampaignView",
            "campaign-referral" to "ReferralCampaignView", "campaign-opt-in" to "OptInMarketingCampaignView",
            "campaign-result" to "CampaignResultView",
        ).forEach { (id, view) -> assertEquals(view, campaign(id).getChildAt(0).javaClass.simpleName) }
    }

    @Test
    fun `the stamp page shows its campaign's title`() {
        assertEquals("Collect stamps", campaign("campaign-stamp").findViewById<TextView>(R.id.firstTitleTextView).text)
    }

    @Test
    fun `a campaign action posts to the server and shows the result page`() {
        val page = campaign("campaign-attendance")
        page.findViewById<View>(R.id.actionButton).tap()

        waitFor { page.findViewById<TextView>(R.id.bodyText)?.text == "You won 100 points" }
        // The result view has to be the only child, so the attendance view was replaced rather
        // than kept underneath.
        assertEquals(listOf("CampaignResultView"), (0 until page.childCount).map { page.getChildAt(it).javaClass.simpleName })
        // single() also requires exactly one attend request.
        assertEquals("POST", server.received("/booster/apps/app-key/campaigns/campaign-attendance/actions/attend").single().method)
    }

    @Test
    fun `a referral code entered on the referral page is verified, authorized and welcomed`() {
        val page = campaign("campaign-referral")
        page.findViewById<View>(R.id.navigateLayout).tap()
        // The referral screen is started from the campaign activity, not from the host, so its
        // shadow holds the intent.
        val referral = started(ReferralActivity::class.java, page.context as Activity)
        referral.findViewById<EditText>(R.id.referralCodeEditText).setText("FRIEND7")
        val verify = referral.findViewById<TextView>(R.id.verificationButton).apply { tap() }
        // The button text switching to the success string is the sign that verification has
        // completed.
        waitFor { verify.text == context.getString(R.string.bst_referral_verify_success) }
        referral.findViewById<View>(R.id.completeButton).tap()

        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.titleTextView)?.text == "Welcome!" }
        // The path prefix matches every action of this campaign; keeping only bodies that contain
        // the code leaves the verify and authorize calls, which must arrive in that order.
        val actions = server.received("/booster/apps/app-key/campaigns/campaign-referral/actions/").filter { "FRIEND7" in it.body }
        assertEquals(listOf("verify", "authorize"), actions.map { it.path.substringAfterLast('/') })
    }

    @Test
    fun `the home's point view opens the history that lists points`() {
        val home = home()
        home.findViewById<View>(R.id.pointContainerView).tap()
        val list = started(PointRedemptionHistoryActivity::class.java, home).findViewById<RecyclerView>(R.id.pointHistoryRecyclerView)

        assertEquals("Gifticon", list.shown<TextView>(2, R.id.titleTextView).text)
    }

    @Test
    fun `the home's gifticon button lists gifticons and a tap publishes one`() {
        val home = home()
        val rewards = home.findViewById<ViewGroup>(R.id.myRewardsList)
        // The rewards list has to reach four children first; child 2 is the entry that opens the
        // gifticon list.
        waitFor { rewards.childCount == 4 }
        rewards.getChildAt(2).tap()
        val list = started(GifticonListActivity::class.java, home).findViewById<RecyclerView>(R.id.gifticonRecyclerView)
        assertEquals("Coffee", list.shown<TextView>(1, R.id.titleTextView).text)
        list.getChildAt(0).tap()

        // Tapping the first gifticon publishes it; the row's tag changing to the published string
        // marks the end of the request.
        waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.tagTextView)?.text == context.getString(R.string.bst_gifticon_tag_published) }
        assertTrue(server.received("/booster/apps/app-key/users/user-1/gifticons").any { it.method == "POST" && "g1" in it.body })
    }

    @Test
    fun `external point exchange loads the plugin's landing page for the user`() {
        BuzzBooster.getInstance().showNaverPayExchange(host)
        val web = started(ExternalPointExchangeActivity::class.java).findViewById<WebView>(R.id.webView)

        // The URL is the test server's base plus the user id set in setUp as a query parameter.
        waitFor { shadowOf(web).lastLoadedUrl == server.url() + "/booster/point-exchange?userID=user-1" }
    }

    @Test
    fun `in-app messages show, and skip today keeps them hidden`() {
        BuzzBooster.getInstance().showInAppMessage(host)
        val messages = started(InAppMessageActivity::class.java)
        messages.findViewById<RecyclerView>(R.id.imageRecyclerView).shown<View>(1, R.id.imageView)
        messages.findViewById<View>(R.id.skipTodayTextView).tap()
        // Skip-today closes the screen immediately.
        assertTrue(messages.isFinishing)

        BuzzBooster.getInstance().showInAppMessage(host)
        // Still one request after the second call, so the skip is applied without fetching the
        // messages again, and no new screen is started.
        assertEquals(1, server.received("/booster/apps/app-key/users/user-1/in-app-messages").size)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
