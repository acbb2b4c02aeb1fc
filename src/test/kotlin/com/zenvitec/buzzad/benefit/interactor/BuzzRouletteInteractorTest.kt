/*
 * Robolectric tests for the roulette game returned by BuzzRouletteInteractor, run against the
 * AdServerStandIn singleton. The first test points the lottery domain at that server, initializes
 * the game and sets a profile. It then reads the ticket count, and checks that launch and start
 * fail while the feature is disabled and open the roulette page once it is enabled. The second
 * test wraps the same kind of game in IntegratedBuzzAdBenefitRoulette. It checks that turning
 * notifications on creates the configured channel, that turning them off works, and that blocking
 * the app's notifications keeps the status off.
 */
package com.zenvitec.buzzad.benefit.interactor

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.zenvitec.buzzad.benefit.IntegratedBuzzAdBenefitRoulette
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuzzRouletteInteractorTest {
    /**
     * AdServerStandIn is a process-wide singleton. JUnit builds a fresh test instance for every
     * test method, so reset runs before each test and answers from one test do not leak into the
     * next.
     */
    private val server = AdServerStandIn.get().apply { reset() }
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun `the integrated roulette counts the user's tickets and starts once launched`() {
        // This must be set before the game sends any request. The "/benefit" prefix is why every
        // answered and received path below starts with /benefit.
        ServerUrlSettings.set(ServerDomain.LOTTERY, ServerUrl(server.url() + "/benefit"))
        val game = BuzzRouletteInteractor.getBuzzRoulette()
        assertTrue(game.isIntegrated)
        game.init(app, "app-1")
        // The external id "ext-7" given here is what the tickets request later carries as
        // external_id.
        game.setProfile(ExternalProfile("ext-7", "key", JsonObject()), "ad-9")
        // The answer is registered before getNotificationCount, which blocks until the ticket
        // count arrives, so ticket_count 5 comes back as 5.
        server.answer("/benefit/roulette/tickets", """{"ticket_count": 5}""")
        assertEquals(5, game.getNotificationCount().blockingGet())
        assertTrue(server.received("/benefit/roulette/tickets")[0].query.contains("external_id=ext-7"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This stays null until a callback fires, so the assertions can tell "never called" apart
        // from a reported failure.
        var started: Boolean? = null
        val listener = object : FeedGameStartListener {
            override fun onSuccess() { started = true }
            override fun onFailure() { started = false }
        }
        // While disabled, launch resolves to false and start reports onFailure instead of opening
        // anything.
        game.setZenvitecEnabled(false)
        assertFalse(game.launch(app).blockingGet())
        game.start(activity, listener)
        assertEquals(false, started)

        game.setZenvitecEnabled(true)
        // Both the launch result and isAvailable must be true before start is expected to succeed.
        assertTrue(game.launch(app).blockingGet() && game.isAvailable)
        game.start(activity, listener)
        assertEquals(true, started)
        // The opened activity's data URI is built from the lottery URL set above, so its path is
        // /benefit/roulette.
        assertEquals("/benefit/roulette", shadowOf(activity).nextStartedActivity.data!!.path)
    }

    @Test
    fun `roulette notifications are switched on and off as the SDK roulette says, and stay off while the app's are blocked`() {
        val game = BuzzRouletteInteractor.getBuzzRoulette()
        game.init(app, "app-1")
        // The roulette wraps the game instance initialized just above.
        val roulette = IntegratedBuzzAdBenefitRoulette(app, "app-1", game)
        val results = mutableListOf<Pair<Boolean, Int>>()
        val listener = object : RouletteNotificationStatusListener {
            // Only the enabled flag and the result code are recorded; the reason text is ignored.
            override fun onStatus(isEnabled: Boolean, resultCode: Int, reason: String) { results += isEnabled to resultCode }
        }
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The config is set before notifications are enabled, so the channel created on enabling
        // carries the name "Tickets".
        roulette.setRouletteNotificationServiceConfig(RouletteNotificationServiceConfig.Builder().channelName("Tickets").build())
        roulette.setRouletteNotificationStatus(app, true, listener)
        assertTrue(roulette.rouletteNotificationStatus)
        // single() also fails if more or fewer than one channel was created.
        assertEquals("Tickets", notifications.notificationChannels.single().name)
        roulette.setRouletteNotificationStatus(app, false, listener)
        assertFalse(roulette.rouletteNotificationStatus)

        // The Robolectric shadow blocks all notifications for the app at the system level.
        shadowOf(notifications).setNotificationsEnabled(false)
        roulette.setRouletteNotificationStatus(app, true, listener)
        assertFalse(roulette.rouletteNotificationStatus)
        // Each entry pairs a status with a result code. Enabling succeeds as (true, 0), disabling
        // succeeds as (false, 0), and enabling while blocked is refused as (false, 2).
        assertEquals(listOf(true to 0, false to 0, false to 2), results)
    }
}
