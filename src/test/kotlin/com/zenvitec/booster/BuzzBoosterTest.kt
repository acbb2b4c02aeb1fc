/*
 * Robolectric tests of the SDK's lifecycle: init and config, logging a user in and out, queued
 * events, the banner fragment, push notifications, FCM tokens and the combined ZenvitecSdk
 * start-up. setUp points both the booster and benefit domains at a shared local test server,
 * clears the user, destroys any SDK instance and drops the event database singleton, so each test
 * begins with no SDK and calls init itself. Results are checked through the requests the server
 * recorded, the shadows of Android services and the callbacks the SDK invokes.
 */
package com.zenvitec.booster

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.buzzad.benefit.tap
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.zenvitec.standin.AdServerStandIn
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuzzBoosterTest {
    private val server = AdServerStandIn.get()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url() + "/booster"))
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        BuzzBooster.setUser(null)
        // Clearing the user and then destroying the instance leaves no session or SDK from a
        // previous test.
        BuzzBooster.destroy()
        EventDatabaseImpl.instance = null // events earlier test classes left unsent would go out first
    }

    @Test
    fun `init fetches the booster config before an event goes out`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        BuzzBooster.getInstance().sendEvent("app_open")

        // Waits for the event to arrive and then requires that the config request had already been
        // recorded by that time.
        waitFor { server.received("/booster/apps/app-key/events").any { it.body.contains("app_open") } }
        assertTrue(server.received("/booster/apps/app-key/config").isNotEmpty())
    }

    @Test
    fun `setUser logs a user in and null logs out`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))

        assertNotNull(BuzzBooster.userComponent)
        // Matches the quoted JSON pair, so the event must carry this user's id.
        waitFor { server.received("/booster/apps/app-key/events").any { it.body.contains("\"user_id\":\"user-1\"") } }

        BuzzBooster.setUser(null)
        assertNull(BuzzBooster.userComponent)
        // After logout the fragment factory returns null, which is why the other tests unwrap it
        // with !!.
        assertNull(BuzzBooster.getBannerFragment(object : BannerFragmentListener {
            override fun onLoading() {}
            override fun onSuccess() {}
            override fun onError() {}
        }))
    }

    @Test
    fun `the banner fragment shows banners, a click opens its campaign and reaches user event listeners`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        val events = mutableListOf<UserEvent>()
        BuzzBooster.getInstance().addUserEventListener { events.add(it) }
        var loaded = false
        val fragment = BuzzBooster.getBannerFragment(object : BannerFragmentListener {
            override fun onLoading() {}
            override fun onSuccess() { loaded = true }
            override fun onError() {}
        })!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the test waits
        // for loading.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitFor { loaded }
        val shown = fragment.requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView).getChildAt(0)
        assertEquals("Check in today", shown.findViewById<TextView>(R.id.bannerTitleFirstText).text)
        waitFor { shown.isShown && shown.width > 0 && shown.height > 0 } // a user cannot tap a 0x0 card
        shown.performClick()

        // The click starts the campaign from the fragment's activity, so the intent is queued on
        // that activity's shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CampaignActivity::class.java.name, started.component!!.className)
        // The one banner-related user event must hold a single value, the clicked campaign's id.
        assertEquals("campaign-attendance", events.single { it.name.contains("banner") }.values!!.values.single())
        val campaign = Robolectric.buildActivity(CampaignActivity::class.java, started).setup().get()
        waitFor { campaign.findViewById<ViewGroup>(R.id.containerView).childCount > 0 }
        // Runs the broadcast the page sent while rendering, then checks that the page is still
        // open.
        shadowOf(Looper.getMainLooper()).idle() // the broadcast the page sent on render
        assertFalse(campaign.isFinishing)

        // the carousel swipes on to the second banner, whose link opens the gifticon list
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView)
        // Advancing the main looper by four seconds lets the carousel scroll; the second banner is
        // then picked by title because the recycler can hold more than one child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val second = (0 until recycler.childCount).map(recycler::getChildAt).single { it.findViewById<TextView>(R.id.bannerTitleFirstText).text == "New coupons" }
        second.tap()
        assertEquals(GifticonListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a banner list that came back empty shows the banners a reload brings`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        // An empty banner array makes the fragment report an error instead of success.
        server.answer("/booster/apps/app-key/users/user-1/banners", "[]")
        var errors = 0
        var loaded = false
        val fragment = BuzzBooster.getBannerFragment(object : BannerFragmentListener {
            override fun onLoading() {}
            override fun onSuccess() { loaded = true }
            override fun onError() { errors++ }
        })!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { errors > 0 }

        // Reset restores the default answers, so the reload receives banners, calls onSuccess and
        // leaves the fragment visible.
        server.reset()
        fragment.reload()
        waitFor { loaded }
        assertEquals(View.VISIBLE, fragment.requireView().visibility)
    }

    @Test
    fun `an event the server rejects does not stop later events going out`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        // Counts unsent events stored locally, running the query on the io scheduler and blocking
        // the test thread for the result.
        val stored = { EventDatabaseImpl.instance!!.eventDao().fetchEventCount().subscribeOn(Schedulers.io()).blockingGet() }
        // Waits until start-up events are sent and the store is empty, so the rejected event is
        // the only one in flight.
        waitFor { server.received("/booster/apps/app-key/events").isNotEmpty() && stored() == 0 }
        server.fail("/booster/apps/app-key/events", 400)
        BuzzBooster.getInstance().sendEvent("rejected")
        // The store drops back to zero after the 400, so a rejected event is not kept to be
        // retried.
        waitFor { server.received("/booster/apps/app-key/events").any { it.body.contains("rejected") } && stored() == 0 }

        server.reset()
        BuzzBooster.getInstance().sendEvent("after_reject")
        waitFor { server.received("/booster/apps/app-key/events").any { it.body.contains("after_reject") } }
    }

    @Test
    fun `a booster push payload renders a notification that opens its campaign`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        // The "BuzzBooster" key is what identifies the payload as the SDK's own; id, title, body
        // and campaignId feed the notification.
        val payload = mapOf("BuzzBooster" to "1", "id" to "7", "title" to "Stamp", "body" to "One more", "campaignId" to "campaign-stamp")

        assertTrue(BuzzBooster.isBuzzBoosterNotification(payload))
        BuzzBooster.handleNotification(payload)

        // single() also requires that exactly one notification was posted.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Stamp", shadowOf(shown).contentTitle)
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(CampaignActivity::class.java.name, opened.component!!.className)
        // The extra marks the campaign screen as entered from a notification.
        assertTrue(opened.getBooleanExtra("isBuzzBoosterNotificationEntry", false))
    }

    @Test
    fun `an older booster notification still opens its own campaign after a newer one`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.handleNotification(mapOf("BuzzBooster" to "1", "id" to "7", "title" to "Stamp", "body" to "One more", "campaignId" to "campaign-stamp"))
        BuzzBooster.handleNotification(mapOf("BuzzBooster" to "1", "id" to "8", "title" to "Attend", "body" to "Today", "campaignId" to "campaign-attendance"))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The payload id is used as the notification id; notification 7 still carries its own
        // campaign after 8 is posted, so the newer one did not overwrite the older one's intent.
        val opened = shadowOf(shown.getNotification(7).contentIntent).savedIntent
        assertEquals("campaign-stamp", opened.getStringExtra("BuzzBoosterCampaignId"))
    }

    @Test
    fun `a failed FCM token send does not stop later tokens from being sent`() {
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        val path = "/booster/apps/app-key/users/user-1/fcm-tokens"
        server.fail(path, 500)
        // Enables debug logging for the SDK's tag so that the failure message is recorded and can
        // be waited for.
        ShadowLog.setLoggable("debug.zenvitec.booster", Log.DEBUG)
        BuzzBooster.setFCMToken("token-1")
        waitFor { ShadowLog.getLogsForTag("BZ FCMNotificationHandler").any { it.msg == "FCM token sending failed" } }

        server.reset()
        BuzzBooster.setFCMToken("token-2")
        // The second token still reaches the server after the first send failed.
        waitFor { server.received(path).any { it.body.contains("token-2") } }
    }

    @Test
    fun `ZenvitecSdk starts both SDKs only with a feed unit id, and reports a session that fails`() {
        forgetSdkInstances()
        // Reflection clears the feedUnitId held on the ZenvitecSdk object, which would otherwise
        // survive from earlier tests, so the first initialize call really has no feed unit.
        ZenvitecSdk::class.java.getDeclaredField("feedUnitId").apply { isAccessible = true }.set(ZenvitecSdk, null)
        val app = context as Application

        // Without a default feed config neither SDK starts, and BuzzBooster.getInstance throws.
        ZenvitecSdk.initialize(app, BuzzAdBenefitConfig.Builder("app-1").build())
        assertFalse(ZenvitecSdk.isInitialized)
        assertNull(BuzzAdBenefitBase.instance)
        assertThrows(RuntimeException::class.java) { BuzzBooster.getInstance() }

        // The UnitConfig lambda supplies "feed-unit", which is enough for both SDKs to start.
        ZenvitecSdk.initialize(app, BuzzAdBenefitConfig.Builder("app-1").setDefaultFeedConfig(UnitConfig { "feed-unit" }).build())
        assertTrue(ZenvitecSdk.isInitialized)
        ZenvitecSdk.setUserProfile("user-1")
        // One setUserProfile call must produce both a benefit session login and a booster event
        // for the user; the app key in the path is "app-1", taken from the benefit config.
        waitFor {
            server.received("/benefit/session/login").isNotEmpty() &&
                server.received("/booster/apps/app-1/events").any { it.body.contains("user-1") }
        }

        server.fail("/benefit/session/login", 500)
        var failure: ZenvitecSetUserProfileListener.ErrorType? = null
        ZenvitecSdk.setUserProfile("user-2", listener = object : ZenvitecSetUserProfileListener {
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) { failure = errorType }
        })
        // With login answering 500 the listener receives SESSION_FAILED.
        waitFor { failure == ZenvitecSetUserProfileListener.ErrorType.SESSION_FAILED }
    }
}
