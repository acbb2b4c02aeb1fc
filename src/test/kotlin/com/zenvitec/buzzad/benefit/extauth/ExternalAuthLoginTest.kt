/*
 * Tests the external-auth login screen against the AdServerStandIn server. ExternalAuthViewManager
 * starts ExternalAuthDummyActivity through the application; openLogin builds that recorded intent
 * into a live activity and records each close result the manager reports, and comeBack mimics the
 * user returning from the provider's page. After that return the account must be linked, the SDK
 * session opened under the account id, and the screen closed, with one or several providers
 * listed.
 */
package com.zenvitec.buzzad.benefit.extauth

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthDummyActivity
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.buzzad.benefit.waitFor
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ExternalAuthLoginTest {
    private val server = AdServerStandIn.get()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        // Auth calls go to the same server under /benefit, so provider and login requests are
        // recorded with the rest.
        ServerUrlSettings.set(ServerDomain.AUTH, ServerUrl(server.url() + "/benefit"))
        forgetSdkInstances()
        // The unit id "feed-unit" is what the providers request sends as its key.
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder("app-1").setDefaultFeedConfig(UnitConfig { "feed-unit" }).build())
    }

    /** Opens the login screen as the SDK does and returns it with the close results it reports. */
    private fun openLogin(manager: ExternalAuthViewManager, closed: MutableList<Boolean>): ActivityController<ExternalAuthDummyActivity> {
        // Each result passed to the callback records its loggedIn flag in closed.
        manager.launchLoginView { it.subscribe { event, _ -> closed.add(event.loggedIn) } }
        // The manager starts the screen through the application, so the intent is read from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ExternalAuthDummyActivity::class.java, intent).setup()
    }

    /** Back from the provider's page: the account is linked, the SDK session opened, the screen closed. */
    private fun comeBack(screen: ActivityController<ExternalAuthDummyActivity>, manager: ExternalAuthViewManager, closed: List<Boolean>) {
        // A pause and resume mimic coming back from the provider's page, which drives the linking
        // and then finishes the screen.
        screen.pause().resume()
        waitFor { screen.get().isFinishing }
        // The close result is checked only once the screen has been destroyed.
        screen.pause().stop().destroy()
        // Exactly one close, and it reports a login.
        assertEquals(listOf(true), closed)
        assertTrue(manager.isLoggedIn)
        // The SDK's user becomes the account id the server returned for the link.
        assertEquals("ext-account-1", BuzzAdBenefit.getUserProfile()?.userId)
        assertTrue(BuzzAdBenefit.getInstance().core.authManager.hasSession())
    }

    @Test
    fun `one provider from the server shows its login button, which opens its login and keeps the session`() {
        // With exactly one provider the screen shows a single loginButton instead of a list.
        server.answer("/benefit/extauth/providers", """{"auth_providers": [{"key": "pointpay", "name": "PointPay",
            "point_name": "PointPay points", "point_unit": "P", "auth_url": "https://login.test/pointpay", "icon_url": ""}]}""")
        val manager = ExternalAuthViewManager(app, "feed-unit")
        val closed = mutableListOf<Boolean>()
        val screen = openLogin(manager, closed)
        // The button exists only once the providers answer has been bound, so its lookup is
        // nullable.
        waitFor { screen.get().findViewById<ZenvitecButton?>(R.id.loginButton) != null }

        screen.get().findViewById<ZenvitecButton>(R.id.loginButton).performClick()
        val login = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, login.action)
        // The provider's auth_url gets a redirect_uri query added.
        assertTrue(login.dataString!!.startsWith("https://login.test/pointpay?redirect_uri="))
        // The providers request carries the unit id as its key query.
        assertEquals("key=feed-unit", server.received("/benefit/extauth/providers").single().query)
        comeBack(screen, manager, closed)
    }

    @Test
    fun `several providers are listed and the chosen one is kept after its login`() {
        val manager = ExternalAuthViewManager(app, "feed-unit")
        val closed = mutableListOf<Boolean>()
        val screen = openLogin(manager, closed)
        val list = { screen.get().findViewById<RecyclerView?>(R.id.authProvidersView) }
        // The default answer has two providers, and both rows must be bound before one is clicked.
        waitFor { (list()?.childCount ?: 0) == 2 }

        // Row 1 is the second provider, whose login URL is on the server under /extauth/login
        // followed by its key.
        list()!!.getChildAt(1).performClick()
        assertTrue(shadowOf(screen.get()).nextStartedActivity.dataString!!.startsWith(server.url() + "/extauth/login/cashwallet"))
        comeBack(screen, manager, closed)
        // The provider chosen in the list is stored as the current provider.
        assertEquals("cashwallet", manager.loadExternalAuthCurrentProviderUseCase.execute()?.key)
    }

    @Test
    fun `the login screen restored after its process was killed loads the providers again`() {
        val first = openLogin(ExternalAuthViewManager(app, "feed-unit"), mutableListOf())
        waitFor { first.get().findViewById<RecyclerView?>(R.id.authProvidersView) != null }
        // Saving the state and building a new activity from the same intent with that bundle
        // mimics the system restoring the screen after its process was killed.
        val saved = Bundle().also { first.saveInstanceState(it) }
        val screen = Robolectric.buildActivity(ExternalAuthDummyActivity::class.java, first.intent).setup(saved)
        // The restored screen must request the providers again and bind both rows.
        waitFor { (screen.get().findViewById<RecyclerView?>(R.id.authProvidersView)?.childCount ?: 0) == 2 }
    }
}
