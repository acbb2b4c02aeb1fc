/*
 * Checks that InquiryManager opens the inquiry page only once the SDK core has a user profile. It
 * also checks that the opened URI carries the unit id and the profile's user id as query
 * parameters. The SDK is started fresh with no user, so the first call must start no activity. The
 * profile is then set directly on the core, and the second call must start an activity with both
 * parameters.
 */
package com.zenvitec.buzzad.benefit.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InquiryManagerTest {
    @Test
    fun `the inquiry page opens only once a user is set, with the unit and user`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        forgetSdkInstances()
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder("app-1").build())
        InquiryManager.showInquiryPage(app, "unit-1")
        // No user profile exists yet, so no activity may be started.
        assertNull(shadowOf(app).nextStartedActivity)

        // The profile is set on the core directly, so no login request is involved.
        BuzzAdBenefit.getInstance().core.userProfile = UserProfile.Builder().userId("user-1").build()
        InquiryManager.showInquiryPage(app, "unit-1")

        val uri = shadowOf(app).nextStartedActivity.data!!
        assertEquals("unit-1", uri.getQueryParameter("unit_id"))
        assertEquals("user-1", uri.getQueryParameter("publisher_user_id"))
    }
}
