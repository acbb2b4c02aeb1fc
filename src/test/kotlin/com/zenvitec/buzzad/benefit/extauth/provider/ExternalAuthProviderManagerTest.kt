/*
 * Checks that the external-auth points snack bar and the native ad ticker stay off until a
 * provider is linked, and what they show after that. The test builds a plain activity and gets the
 * provider manager, tied to its lifecycle, and the ticker manager; it then writes a provider and
 * account id straight into the data store both read. A pause and resume of the activity, followed
 * by two seconds of looper time, gives the manager the chance to show its snack bar.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.data.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthDataStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class ExternalAuthProviderManagerTest {
    @Test
    fun `the points snack bar and the ticker wait for a linked provider, then the snack bar opens its points page`() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        // The manager watches the activity's lifecycle, which is why the test resumes the activity
        // to let a requested snack bar appear.
        val manager = BuzzAdBenefitExtauthProvider.createExtauthProviderManager(activity, activity.lifecycle)!!
        val ticker = ExternalAuthProviderTickerManagerFactory().getProviderTickerManager(activity)!!
        val content = activity.findViewById<View>(android.R.id.content)
        // An ad parsed from JSON with only revenue_type "cpa", which selects the CPA wording of
        // the snack bar.
        val ad = Gson().fromJson("""{"revenue_type": "cpa"}""", Ad::class.java)
        // Pauses and resumes the activity, then advances the main looper clock by 2 s so delayed
        // work runs before the checks.
        val resume = { screen.pause().resume(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

        assertFalse(manager.isLoggedIn)
        assertFalse(ticker.shouldShowTickerMessage())
        manager.requestPointHistoryMessage(content, ad)
        resume()
        // Not logged in, so the request shows no snack bar.
        assertNull(content.findViewById<TextView>(MaterialR.id.snackbar_text))

        // Saving a provider and an account id in the store the manager reads logs it in with no
        // network call, as the next assertion shows.
        val store = ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(activity)
        ExternalAuthProviderLocalDatasource(store).saveCurrentAuthProvider(ExternalAuthProvider("naverpay", "NaverPay", "NaverPay points", "P", "", ""))
        ExternalAuthAccountIdLocalDatasource(store).saveAccountId("np-account-1")
        assertTrue(manager.isLoggedIn)
        manager.requestPointHistoryMessage(content, ad)
        resume()
        // Logged in, the same request shows the CPA reward message.
        assertEquals(activity.getString(R.string.buzz_extauth_snackbar_point_reward_cpa), content.findViewById<TextView>(MaterialR.id.snackbar_text).text)
        // The snack bar's action opens the linked provider's points page.
        content.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        assertEquals("https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL", shadowOf(activity).nextStartedActivity.dataString)

        // The ticker's message is formatted with the provider's point name.
        assertEquals(activity.getString(R.string.buzz_extauth_native_ad_ticker_message, "NaverPay points"), ticker.externalAuthMessage)
        // The ticker shows before each of three clicks and stops after the third.
        repeat(3) { assertTrue(ticker.shouldShowTickerMessage()); ticker.onClicked() }
        assertFalse(ticker.shouldShowTickerMessage())
        screen.pause().stop().destroy()
        // Destroys the activity and runs five seconds of pending main-looper work, so timers left
        // by the managers fire inside this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }
}
