/*
 * Checks that RemoteConfig fetches configuration from the AdServerStandIn server, keeps it, and
 * reads values by type with defaults. The in-memory metadata source is cleared first so that an
 * update is required at the start. update() is subscribed and the main looper pumped until it
 * completes. The test then reads a string, a boolean and a missing key. It checks that no further
 * update is required and that one config request was made for this unit.
 */
package com.zenvitec.lib.config

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun `config is fetched from the server, kept and read by type`() {
        val server = AdServerStandIn.get().apply { reset() }
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        // Clears kept metadata, which makes isUpdateRequired true before the first fetch.
        ConfigMetadataMemorySource.clear()
        val config = RemoteConfig(ApplicationProvider.getApplicationContext(),
            ConfigParams.Builder("app-1").unitId("unit-1").authToken("token").build())
        assertTrue(config.isUpdateRequired())

        var done = false
        // update() is asynchronous. The loop below runs main-looper work until completion sets
        // done, for up to ten seconds.
        config.update().subscribe { done = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(done)
        // The values come from the server's configs answer. The missing key falls back to the
        // default passed in.
        assertEquals("hub-banner", config.getString("buzzad_feed_bottom_banner_placement_id", ""))
        assertTrue(config.getBoolean("buzzad_feed_roulette_enabled", false))
        assertEquals("none", config.getString("missing", "none"))
        // After a successful update, no further update is required.
        assertFalse(config.isUpdateRequired())
        // one fetch for this unit (a hub an earlier test left may fetch its own unit's config meanwhile)
        server.received("/benefit/v1/configs").single { it.query.contains("unit_id=unit-1") }
    }
}
