/*
 * Drives a house interstitial from load through show, landing click and close, and records each
 * callback so the test can check their order. The loader fetches its image from the server's
 * booster image path, so loading finishes asynchronously and the test polls the main looper until
 * the first event arrives. show() then opens a dialog. Its content view starts the landing URL,
 * and its close view dismisses the dialog.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zenrovel.cashblock.library.component.adsvise.R
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader.InterstitialHouseLoader
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader.InterstitialLoaderCallback
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InterstitialHouseLoaderTest {
    /**
     * Callbacks append here in arrival order; the final assertion compares the whole list, so an
     * extra or repeated callback fails the test.
     */
    private val events = mutableListOf<String>()

    @Test
    fun houseInterstitialShowsOpensItsLandingAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loader = InterstitialHouseLoader(activity, AdServerStandIn.get().url() + "/booster/images/image.png",
            "https://landing.test/house", callback = object : InterstitialLoaderCallback {
                override fun onLoaded(unit: InterstitialUnit, networkUnit: AdsviserNetworkUnit) { events += "loaded:$unit:$networkUnit" }
                override fun onFailed(error: AdsviserError) { events += "failed:${error.errorCode}" }
                override fun onOpened() { events += "opened" }
                override fun onClicked() { events += "clicked" }
                override fun onClosed(isClosed: Boolean) { events += "closed:$isClosed" }
            })
        loader.requestLoad()
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms for up to ten seconds, because the image load
        // completes off the test thread and posts its result back; the loop stops at the first
        // event, so an early failure shows at once.
        while (events.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The unit and network unit print as INTERSTITIAL_HOUSE and HOUSE, so only a house load
        // with both matches.
        assertEquals(listOf("loaded:INTERSTITIAL_HOUSE:HOUSE"), events)

        loader.show { events += "shown:$it" }
        // The loader shows through a Dialog, so Robolectric's latest dialog is the interstitial.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.interstitial_house_content).performClick()
        // The landing opens as an ACTION_VIEW intent started from the host activity, and is read
        // back through the activity's shadow.
        val landing = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        assertEquals("https://landing.test/house", landing.dataString)
        dialog.findViewById<android.view.View>(R.id.adsvise_container_close).performClick()
        assertFalse(dialog.isShowing)
        // opened comes before the show callback's true, and closed reports true only after the
        // close view is tapped.
        assertEquals(listOf("loaded:INTERSTITIAL_HOUSE:HOUSE", "opened", "shown:true", "clicked", "closed:true"), events)
    }
}
