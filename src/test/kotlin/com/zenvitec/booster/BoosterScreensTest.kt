package com.zenvitec.booster

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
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

@RunWith(RobolectricTestRunner::class)
class BoosterScreensTest {
    private val server = AdServerStandIn.get()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url() + "/booster"))
        BuzzBooster.init(context, BuzzBoosterConfig("app-key"))
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** Starts the activity the SDK asked the host to start. */
    private fun <T : Activity> started(type: Class<T>): T {
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun CampaignActivity.page() = findViewById<ViewGroup>(R.id.containerView)

    @Test
    fun `showHome opens the home with its entry points`() {
        BuzzBooster.getInstance().showHome(host)
        started(HomeActivity::class.java)

        waitFor { server.received("/booster/apps/app-key/users/user-1/list-entry-points").isNotEmpty() }
    }

    @Test
    fun `showCampaign opens a modular campaign page`() {
        BuzzBooster.getInstance().showCampaign(host, "campaign-modular")
        val page = started(CampaignActivity::class.java).page()

        waitFor { page.childCount > 0 }
        assertEquals("ModularPageComponentView", page.getChildAt(0).javaClass.simpleName)
    }
}
