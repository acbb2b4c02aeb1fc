/*
 * Checks the daily reward service end to end against the AdServerStandIn server: reading today's
 * check-in and posting an attendance. The test points the benefit and booster domains at the
 * server, starts the SDK with a user, waits for the session token, and then awaits each Single the
 * service returns. await subscribes with a test observer and idles the main looper until the
 * Single emits, fails, or 10 s pass.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyRewardServiceTest {
    private val server = AdServerStandIn.get()

    /**
     * Returns the one emitted value; a timeout leaves no value and an error fails assertNoErrors,
     * so the test fails in both cases.
     */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        val deadline = System.currentTimeMillis() + 10_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs main-thread work posted alongside the emission before the value is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return observer.assertNoErrors().values().single()
    }

    @Test
    fun `today's check-in is read from the server and an attendance is posted on its callback`() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url() + "/booster"))
        forgetSdkInstances()
        BuzzAdBenefit.init(ApplicationProvider.getApplicationContext<Context>(), BuzzAdBenefitConfig.Builder("app-1").build())
        // This overload takes no listener, so the session's readiness is detected by polling the
        // token below.
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("user-1").build())
        // The poll runs on an io thread, because blocking the main thread would stop the login
        // answer from being handled; await idles the main looper meanwhile.
        await(Single.fromCallable { while (BuzzAdBenefit.getInstance().core.authManager.authToken == null) Thread.sleep(10) }.subscribeOn(io.reactivex.schedulers.Schedulers.io()))
        val service = DailyRewardService.getInstance("unit-1")

        // attendedDays comes from the server's promotions page, which reports one day attended.
        assertEquals(1, await(service.getDailyReward()).details.attendedDays)
        val attended = await(service.requestAttendance())

        // The attendance result marks the entry point as attended and carries the server's result
        // message.
        assertTrue(attended.entryPoint.isAttended)
        assertEquals("10 points received", attended.details.attendanceResultMessage)
        // single means the promotions page was requested once across both calls.
        assertEquals("/booster/sdk/app-1/promotions/pages", server.received("/booster/sdk/app-1/promotions/pages").single().path)
        // Exactly one attendance post was sent.
        assertEquals(1, server.received("/booster/sdk/app-1/promotions/daily-reward/attendance").size)
    }
}
