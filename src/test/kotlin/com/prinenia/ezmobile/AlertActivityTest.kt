/*
 * Follows an alarm push through to the app's main screen. NotiReceiver posts a notification, and
 * the intent saved in its content PendingIntent starts AlertActivity. AlertActivity then starts
 * MainActivity, passing msgSeq as R_URL, and finishes itself.
 */
package com.prinenia.ezmobile

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.prinenia.ezmobile.fcm.NotiReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertActivityTest {
    @Test
    fun `alarm notification opens MainActivity with its page`() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        NotiReceiver().onReceive(app, Intent().putExtra("videoKey", "7").putExtra("title", "t")
            .putExtra("content", "c").putExtra("msgSeq", "/mw/alarm/7"))
        val manager = app.getSystemService(NotificationManager::class.java)
        // The notification is looked up by id 7, the videoKey, and shadowOf on its PendingIntent
        // gives back the Intent it wraps.
        val tapped = shadowOf(shadowOf(manager).getNotification(7).contentIntent).savedIntent

        val alert = Robolectric.buildActivity(AlertActivity::class.java, tapped).create().get()

        val main = shadowOf(alert).nextStartedActivity
        assertEquals("com.prinenia.ezmobile.MainActivity", main.component!!.className)
        assertEquals("/mw/alarm/7", main.getStringExtra("R_URL"))
        // FLAG_ACTIVITY_SINGLE_TOP lets a MainActivity already at the top be reused rather than
        // stacked a second time.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        assertTrue(alert.isFinishing)
    }
}
