/*
 * Tests the ad-benefit SDK's entry points under Robolectric against the AdServerStandIn server:
 * building the graph at init, reading the unit and remote config, passing banner keys to the
 * banner SDK, the Pop opt-in flow, and logging in and out. setUp clears the recorded requests, the
 * config cache and the SDK singletons, so each init builds a new graph and asks the server again.
 * logIn wraps setUserProfile in a listener that records the outcome, and tests wait on that list
 * or on the server's requests.
 */
package com.zenvitec.buzzad.benefit

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.interactor.PopInteractor
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzbanner.BuzzBanner
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuzzAdBenefitTest {
    private val server = AdServerStandIn.get()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A default feed config with unit "benefit-unit", which is the id in the unit request path
     * that the first test awaits.
     */
    private val config = BuzzAdBenefitConfig.Builder("app-1")
        .setDefaultFeedConfig(UnitConfig { "benefit-unit" }).build()

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        // Clears the in-memory config metadata so each test's init requests /v1/configs again
        // instead of reusing an earlier test's answer.
        ConfigMetadataMemorySource.clear()
        forgetSdkInstances()
    }

    /**
     * The returned list fills in asynchronously with "success" or the Throwable passed to
     * onFailure, so callers wait until it is non-empty or check it at once when the callback runs
     * synchronously.
     */
    private fun logIn(userId: String?): List<Any> {
        val outcome = mutableListOf<Any>()
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId(userId).build(), object : SessionReadyListener {
            override fun onSuccess() { outcome.add("success") }
            override fun onFailure(e: Throwable) { outcome.add(e) }
        })
        return outcome
    }

    @Test
    fun `init builds the graph and reads its unit and config from the server`() {
        BuzzAdBenefit.init(context, config)

        assertNotNull(BuzzAdBenefitBase.getInstance().core)
        val popConfig = PopConfig.defaultPopConfig(FeedConfig.Builder("pop-unit").build())
        // init must have set popProvider; a Pop component is returned for a default Pop config
        // when the Pop module is present.
        assertNotNull(PopInteractor.popProvider!!.getPopComponent(context, popConfig))
        waitFor { server.received("/benefit/units/benefit-unit").isNotEmpty() && server.received("/benefit/v1/configs").isNotEmpty() }
    }

    @Test
    fun `with the Pop module in the app, the hub's opt-in offers Pop until its button turns Pop on`() {
        val feedConfig = FeedConfig.Builder("pop-feed").build()
        BuzzAdBenefit.init(context, BuzzAdBenefitConfig.Builder("app-1").setDefaultFeedConfig(feedConfig).build())
        // The use case runs the component's optInAndShowPopCommand for the same feed config the
        // SDK was initialized with.
        val optIn = OptInPopUseCase(feedConfig, BuzzAdBenefit.getInstance().component.optInAndShowPopCommand)
        // The dialog is offered only after opt-in is enabled and the user has interacted with an
        // ad.
        optIn.setOptInPopEnabled(true)
        optIn.setUserInteractedWithAd()
        assertTrue(optIn.shouldShowOptInAndShowPopDialog())

        // tryEnablePop returns true when it turns Pop on, and after that the dialog is no longer
        // offered.
        assertTrue(optIn.tryEnablePop(View(context)))
        assertFalse(optIn.shouldShowOptInAndShowPopDialog())
    }

    @Test
    fun `init gives the banner SDK its keys from the server's config`() {
        BuzzAdBenefit.init(context, config)

        // The banner keys arrive with the config response, so appId is awaited and appSecret is
        // checked afterward.
        waitFor { BuzzBanner.appId == "standin-banner-key" }
        assertEquals("standin-banner-secret", BuzzBanner.appSecret)
    }

    @Test
    fun `a user id opens a session that a later init finds`() {
        BuzzAdBenefit.init(context, config)
        val outcome = logIn("user-1")
        waitFor { outcome.isNotEmpty() }

        assertEquals(listOf("success"), outcome)
        // The auth token is the session key the server's login answer carried.
        assertEquals("standin-session-key", BuzzAdBenefit.getInstance().core.authManager.authToken)
        // The login is sent form-encoded, with the user id as publisher_user_id.
        assertTrue(server.received("/benefit/session/login").single().body.contains("publisher_user_id=user-1"))
        // Dropping the singletons and calling init again acts like a new process, and init must
        // restore the user and token from storage.
        forgetSdkInstances()
        BuzzAdBenefit.init(context, config)
        assertEquals("user-1", BuzzAdBenefit.getUserProfile()?.userId)
        assertEquals("standin-session-key", BuzzAdBenefit.getInstance().core.authManager.authToken)
    }

    @Test
    fun `a null user id logs out`() {
        BuzzAdBenefit.init(context, config)
        val outcome = logIn("user-1")
        waitFor { outcome.isNotEmpty() }

        // Logging out with null clears both the profile's user id and the token before the call
        // returns.
        BuzzAdBenefit.setUserProfile(null)

        assertNull(BuzzAdBenefit.getUserProfile()?.userId)
        assertNull(BuzzAdBenefit.getInstance().core.authManager.authToken)
    }

    @Test
    fun `a call before init is refused`() {
        // Without init the listener fails synchronously with an AdError, so single finds its one
        // entry with no wait.
        val error = logIn("user-1").single() as AdError

        assertEquals(AdError.AdErrorType.NOT_INITIALIZED, error.adErrorType)
        // No session request may reach the server when the call is refused.
        assertTrue(server.received("/benefit/session").isEmpty())
    }
}
