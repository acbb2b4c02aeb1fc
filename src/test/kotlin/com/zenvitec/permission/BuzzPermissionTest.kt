/*
 * Tests the notification permission helper, whose requests go through PermissionActivity. The
 * answer helper takes the intent the request recorded and checks that it targets a resolvable
 * PermissionActivity. It then builds that activity, checks that only POST_NOTIFICATIONS was asked
 * for, grants the permission in the shadow when the result is a grant, delivers the result and
 * expects the activity to finish. The test disables notifications, then walks through a first
 * request, a repeat request, a denied retry and an interrupted retry.
 */
package com.zenvitec.permission

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.permission.internal.PermissionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuzzPermissionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Runs the activity the request started and answers its system request with [result]. */
    private fun answer(result: Int) {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, started.component!!.className)
        // A non-null result shows the activity is declared and can be resolved.
        assertNotNull(app.packageManager.resolveActivity(started, 0))
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, started).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), asked.requestedPermissions)
        // Granting in the shadow before the result arrives lets later permission checks see it
        // granted, so the next non-retry request returns GRANTED without starting an activity.
        if (result == PERMISSION_GRANTED) shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
        assertTrue(activity.isFinishing)
        shadowOf(app).clearNextStartedActivities() // the system's permission dialog
    }

    @Test
    fun `notification permission is asked through PermissionActivity once, and again only on retry, an interrupted request counting as denied`() {
        // Notifications are disabled so that the helper has a reason to ask.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val helper = BuzzAdBenefitBase.getInstance().postNotificationPermissionHelper

        val first = helper.requestPostNotificationPermissionIfNeeded(isRetry = false).test()
        // Nothing is emitted until the activity delivers its result.
        first.assertNoValues()
        answer(PERMISSION_GRANTED)
        first.assertValue(GrantStatus.GRANTED)

        // A non-retry request after a grant emits GRANTED at once and starts no activity.
        helper.requestPostNotificationPermissionIfNeeded(isRetry = false).test().assertValue(GrantStatus.GRANTED)
        assertNull(shadowOf(app).nextStartedActivity)

        // With isRetry = true the helper asks again, even though the permission was granted.
        val retry = helper.requestPostNotificationPermissionIfNeeded(isRetry = true).test()
        answer(PERMISSION_DENIED)
        retry.assertValue(GrantStatus.DENIED)

        // the system answers an interrupted request with empty arrays
        val interrupted = helper.requestPostNotificationPermissionIfNeeded(isRetry = true).test()
        // The activity is built directly rather than through answer(), because an interrupted
        // request carries no permission array to check; it is answered with request code 0.
        Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .onRequestPermissionsResult(0, emptyArray(), IntArray(0))
        interrupted.assertValue(GrantStatus.DENIED)
    }
}
