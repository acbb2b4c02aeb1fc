/*
 * Checks SdkBannerProviderFactory for two networks. A FIVE_BANNER provider must bind into a banner
 * slot and report load and click. IGAWORKS providers must fail with IgaworksException when their
 * servers cannot be reached. create() subscribes to the factory's result and polls the main looper
 * until it gets either the provider or the error; both go into one Any? value, so the tests check
 * its type.
 */
package com.zenvitec.adnadloader

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.five_corp.ad.FiveAdCustomLayout
import com.zenvitec.adnadloader.AdnAdLoadData.AdnNetwork
import com.zenvitec.adnadloader.igaworks.IgaworksException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkBannerProviderFactoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val events = mutableListOf<String>()
    /**
     * Records listener calls in order; a failure carries the error's message.
     */
    private val listener = object : SdkBannerProvider.BannerAdEventListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(error: Throwable) { events += "failed:${error.message}" }
        override fun onAdClicked() { events += "clicked" }
    }

    /**
     * Returns the provider on success or the Throwable on error; if neither arrives within 15
     * seconds it returns null, which then fails the cast or type check.
     */
    private fun create(type: AdnNetwork, publisherId: String? = null): Any? {
        var result: Any? = null
        // Builds load data for the given network with placement-1 and an optional publisher id.
        SdkBannerProviderFactory().create(context, AdnAdLoadData.Builder(type, "placement-1").setPublisherId(publisherId).build())
            .subscribe({ result = it }, { result = it })
        val end = System.currentTimeMillis() + 15_000
        while (result == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return result
    }

    @Test
    fun fiveBannerIsBoundIntoTheBannerSlot() {
        val slot = FrameLayout(context)
        val title = TextView(context).also { slot.addView(it) }
        val media = FrameLayout(context).also { slot.addView(it) }
        val provider = create(AdnNetwork.FIVE_BANNER, publisherId = "pub-1") as SdkBannerProvider
        // The binder gets the slot, the media container inside it, the title view and the
        // listener; the bind must report loaded at once.
        provider.bind(context, AdnBannerViewBinder.Builder(slot, media).setTitleTextView(title).setBannerAdEventListener(listener).build())
        assertEquals(listOf("loaded"), events)
        // The title view is hidden for this banner.
        assertEquals(View.GONE, title.visibility)
        // The ad view is added as the first child of the media container.
        val ad = media.getChildAt(0) as FiveAdCustomLayout
        ad.performClick()
        assertEquals("clicked", events.last())
    }

    @Test
    fun igawBannersReportTheSdkErrorWhenTheirNetworkCannotBeReached() {
        // The SSP SDK asks its own servers first: its traffic goes to a closed local port.
        val default = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        try {
            assertTrue(create(AdnNetwork.IGAWORKS_NATIVE) is IgaworksException)
            assertTrue(create(AdnNetwork.IGAWORKS_BANNER) is IgaworksException)
        } finally {
            // The default selector is process-wide, so it is restored even when an assertion
            // fails.
            ProxySelector.setDefault(default)
        }
    }
}
