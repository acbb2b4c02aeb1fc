/*
 * Tests BuzzBannerView against the AdServerStandIn server. setUp resets the server and the
 * inspection state and initialises BuzzBanner. showBanner attaches a listener and a 320x50
 * placement config, resumes the view, and pumps the main looper until the first listener event.
 * One test expects the house banner to stay past the placement timeout and to report clicks. The
 * other installs a verifier that rejects the user and expects a failure with the view hidden.
 * tearDown restores the default verifier.
 */
package com.zenvitec.buzzbanner

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.zenrovel.cashblock.domain.support.utility.InspectionUtility
import com.zenrovel.cashblock.unit.adcash.AdErrorUnit
import com.zenrovel.cashblock.unit.adcash.view.BannerAdView
import com.zenvitec.standin.AdServerStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuzzBannerViewTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AdServerStandIn.get()
    /**
     * Listener events in arrival order, such as "loaded", "failed:<message>" and "clicked". A
     * failure carries its error message so the exact error can be compared.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server.reset()
        InspectionUtility.clear()
        BuzzBanner().init("app-1", "secret-1")
    }

    @After
    fun tearDown() {
        // Puts back the default age verifier, so the rejecting one from unverifiedUserGetsNoBanner
        // does not reach other tests.
        BuzzBanner().setBuzzBannerAgeVerifier(DefaultBuzzBannerAgeVerifier())
    }

    /**
     * onResume starts the load. The loop then waits up to ten seconds for the first listener
     * event, running main-looper work between short sleeps. A load that never reports leaves
     * events empty.
     */
    private fun showBanner(): BuzzBannerView = BuzzBannerView(context).apply {
        setBuzzBannerViewListener(object : BuzzBannerViewListener {
            override fun onLoaded() { events += "loaded" }
            override fun onFailed(adError: AdError) { events += "failed:${adError.errorMessage}" }
            override fun onClicked() { events += "clicked" }
        })
        setBuzzBannerConfig(BuzzBannerConfig.Builder().placementId("unit-1").bannerSize(BuzzBanner.BannerSize.W320XH50).build())
        onResume()
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun bannerViewShowsTheHouseBannerAndReportsClicks() {
        val bannerAdView = showBanner().findViewById<BannerAdView>(R.id.bannerAdView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // past the placement's timeout: the banner stays
        // Only "loaded" may have been reported, even after the timeout has passed.
        assertEquals(listOf("loaded"), events)
        assertEquals(View.VISIBLE, bannerAdView.visibility)
        // The banner's first child must be an ImageView tagged "HOUSE" that has a drawable.
        // Clicking it must report "clicked".
        bannerAdView.getChildAt(0).apply { assertEquals("HOUSE", tag); assertNotNull((this as ImageView).drawable) }.performClick()
        assertEquals("clicked", events.last())
    }

    @Test
    fun unverifiedUserGetsNoBanner() {
        // A verifier that always answers false, set before the view loads.
        BuzzBanner().setBuzzBannerAgeVerifier(object : BuzzBannerAgeVerifier { override fun isVerified() = false })
        val bannerAdView = showBanner().findViewById<BannerAdView>(R.id.bannerAdView)
        // The load fails with the NEED_AGE_VERIFICATION message, and the banner view is GONE.
        assertEquals(listOf("failed:${AdErrorUnit.NEED_AGE_VERIFICATION.message}"), events)
        assertEquals(View.GONE, bannerAdView.visibility)
    }
}
