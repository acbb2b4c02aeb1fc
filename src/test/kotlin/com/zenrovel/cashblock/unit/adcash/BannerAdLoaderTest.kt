/*
 * Checks BannerAdLoader against the test server. A banner request must fall through to the house
 * banner, a missing age verification must fail, a session must log in and sync remote settings,
 * and refused requests must go through the verifier paths. setUp resets the server, points
 * CashBlockSDK at it and clears InspectionUtility, so state from one test cannot leak into the
 * next. Loads run asynchronously, so each test polls with waitFor while idling the main looper,
 * then reads the listener events and the requests the server recorded.
 */
package com.zenrovel.cashblock.unit.adcash

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zenrovel.cashblock.basement.CashBlockSDK
import com.zenrovel.cashblock.business.usecase.remoteconfig.Bucket
import com.zenrovel.cashblock.business.usecase.session.Prism
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.support.utility.InspectionUtility
import com.zenrovel.cashblock.unit.adcash.loader.BannerAdLoader
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AdServerStandIn.get()
    private val events = mutableListOf<String>()
    /**
     * Holds the view from onLoaded so the click test taps the very view the loader handed out.
     */
    private var adView: View? = null

    @Before
    fun setUp() {
        server.reset()
        CashBlockSDK.setHostUrl(server.url())
        InspectionUtility.clear()
    }

    /**
     * Builds a loader for placement unit-1 at 320x50, sets its app key with the given age flag and
     * requests at once; the loaded event includes the view's tag so the source of the banner
     * shows.
     */
    private fun load(ageVerified: Boolean) = BannerAdLoader(context, "unit-1", BannerAdSize.W320XH50, object : BannerAdLoader.BannerListener {
        override fun onFailed(error: AdError) { events += "failed:${error.errorCode}" }
        override fun onLoaded(adView: View, size: BannerAdSize) { this@BannerAdLoaderTest.adView = adView; events += "loaded:${adView.tag}:$size" }
        override fun onClicked() { events += "clicked" }
    }).apply { setAppKeySetting(AppKeySetting("app-1", "secret-1", ageVerified)); requestAd() }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms until done holds or ten seconds pass; it does not fail
        // on timeout, so the assertions after it report the failure.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun bannerFallsThroughTheWaterfallToTheHouseBannerAndReportsClicks() {
        load(ageVerified = true)
        waitFor { events.isNotEmpty() }
        // The tag HOUSE shows that the house banner is the one that loaded, after the earlier
        // sources in the waterfall gave none.
        assertEquals(listOf("loaded:HOUSE:W320XH50"), events)
        // Picks the placementID parameter out of the first request's query, whatever order the
        // parameters come in.
        assertEquals("placementID=unit-1", server.received("/advertising/appADUnit")[0].query.split("&").first { it.startsWith("placementID") })
        adView!!.performClick()
        assertEquals("clicked", events.last())
    }

    @Test
    fun bannerNeedsAgeVerification() {
        load(ageVerified = false)
        waitFor { events.isNotEmpty() }
        // Without age verification the loader fails with NEED_AGE_VERIFICATION's code, and nothing
        // is loaded.
        assertEquals(listOf("failed:${AdErrorUnit.NEED_AGE_VERIFICATION.code}"), events)
    }

    @Test
    fun sessionLogsInAndSyncsRemoteSettings() {
        val prism = Prism.makeSession(context, BlockSessionType.ADCASH, "app-1", "secret-1")
        prism.checkLogin(object : com.zenrovel.cashblock.business.usecase.session.IPrismCallback {
            override fun onSuccess() { events += "ok" }
            override fun onFailure(message: String) { events += "failed:$message" }
        })
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("ok"), events)
        // The access token must be kept in blockConfig from the login answer.
        assertEquals("token-1", prism.blockConfig.accessToken)
        assertTrue(server.received("/user/login/cashBlock")[0].body.contains("\"appID\":\"app-1\""))
        // The remote settings sync stores the app name, which a new Bucket for the ADCASH session
        // type then reads back.
        assertEquals("ezmobile", Bucket(context, BlockSessionType.ADCASH).appName)
    }

    @Test
    fun refusedRequestsGoThroughTheVerifierActions() {
        // A 503 is passed straight to the listener as its code, and a block inspection must be
        // recorded.
        server.fail("/advertising/appADUnit", 503)
        load(ageVerified = true)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed:503"), events)
        assertTrue(InspectionUtility.blockInspection != null)

        events.clear()
        // A 401 is reported too, and the session's access token is cleared to an empty string.
        server.fail("/advertising/appADUnit", 401)
        load(ageVerified = true)
        waitFor { events.isNotEmpty() }
        // One more idle lets work posted after the failure callback run before the token is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed:401"), events)
        assertEquals("", Prism.instance(context, BlockSessionType.ADCASH).blockConfig.accessToken)
    }
}
