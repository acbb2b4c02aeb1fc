/*
 * Checks NativeAdLoader in three steps: its placement request reaches the server, the native
 * placement in the answer is built into the app's layout, and the SSP's load and click callbacks
 * reach the listener in order. The ad SDK's own HTTPS calls go through a proxy on a closed port,
 * so they fail quickly with no ad. The test then reaches the current loader by reflection and
 * calls its callbacks as the SDK would. The proxy properties apply to the whole JVM, so the
 * finally block clears them even when an assertion fails.
 */
package com.zenrovel.cashblock.unit.adcash

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenrovel.cashblock.basement.CashBlockSDK
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.loader.NativeLoader
import com.zenrovel.cashblock.unit.adcash.loader.NativeAdLoader
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    /**
     * Reads a private field by name from the object's own class only; getDeclaredField does not
     * search superclasses, so a field declared on a parent throws NoSuchFieldException.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AdServerStandIn.get()
    private val events = mutableListOf<String>()
    private var adView: View? = null

    @Test
    fun nativeAdIsBuiltInTheAppLayoutAndReportsClicks() {
        // The ad network's server cannot be had: the ad SDK's requests go to a closed local port, so it answers
        // "no ad"; its answer with an ad and the user's tap on it then reach the loader as the ad SDK sends them.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        try {
            server.reset()
            CashBlockSDK.setHostUrl(server.url())
            // The answer maps the native unit to native-n, the placement id the built view must
            // carry.
            server.answer("/advertising/appADUnit", """{"placementAppKey": "ssp-key-n", "placements": [{"unitID": "native", "unitValue": "native-n"}]}""")
            // The adapter binds the platform's activity_list_item layout, with icon as the ad view
            // and text1 as the title.
            val loader = NativeAdLoader(context, "unit-native", NativeViewAdapter(adPopcornViewAdapter = NativeViewAdapter.ViewAdapter(
                android.R.layout.activity_list_item, adViewId = android.R.id.icon, titleViewId = android.R.id.text1)),
                object : NativeAdLoader.NativeListener {
                    override fun onClicked() { events += "clicked" }
                    override fun onFailed(error: AdError) { events += "failed:${error.errorCode}" }
                    override fun onImpression() { events += "impression" }
                    override fun onLoaded(view: View) { adView = view; events += "loaded" }
                }).apply { setAppKeySetting(AppKeySetting("app-n", "secret-n", true)); requestAd() }
            val end = System.currentTimeMillis() + 10_000
            while (events.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            // The first event is the no-ad failure caused by the SDK's blocked request.
            assertEquals(listOf("failed:${AdsviserErrorUnit.NOT_EXISTS_AD.code}"), events)
            assertEquals("placementID=unit-native", server.received("/advertising/appADUnit")[0].query.split("&").first { it.startsWith("placementID") })

            // currentLoader is read from the loader's adsviser field; both are private, hence the
            // reflection.
            val nativeLoader = loader.field("adsviser")!!.field("currentLoader") as NativeLoader
            val ssp = nativeLoader.ssp!!
            assertEquals("native-n", ssp.placementId)
            assertNotNull(ssp.findViewById<TextView>(android.R.id.text1))
            assertEquals(android.R.id.icon, ssp.adPopcornSSPViewBinder.nativeAdViewId)
            // Calling the callbacks by hand adds loaded and then clicked after the failure, and
            // the view passed to onLoaded must be the SSP view itself.
            nativeLoader.onNativeAdLoadSuccess()
            nativeLoader.onClicked()
            assertEquals(listOf("loaded", "clicked"), events.drop(1))
            assertSame(ssp, adView)
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }
}
