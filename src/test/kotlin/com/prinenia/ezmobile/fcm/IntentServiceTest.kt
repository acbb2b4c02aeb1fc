/*
 * Checks the FCM service against the test server: a new token must be posted to the push endpoint
 * and saved in AppPreferences, and only messages carrying the service's data fields may raise a
 * notification. The service is built once per test instance with Robolectric. setUp resets the
 * server and points NetworkUtility at its /push path before any call, so each test sees only the
 * requests it made itself.
 */
package com.prinenia.ezmobile.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import app.web.AppPreferences
import com.belnovex.android.NetworkUtility
import com.belnovex.android.awaitMain
import com.google.firebase.messaging.RemoteMessage
import com.prinenia.ezmobile.AlertActivity
import com.zenvitec.standin.AdServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentServiceTest {
    private val server = AdServerStandIn.get()
    private val service = Robolectric.buildService(IntentService::class.java).create().get()
    /**
     * A getter rather than a stored value, so each read returns the notifications posted up to
     * that moment instead of a snapshot taken at construction.
     */
    private val notifications get() = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        server.reset()
        NetworkUtility.setServerUrl(server.url() + "/push")
    }

    @Test
    fun `a new FCM token is registered with the push server`() {
        service.onNewToken("tok1")
        // The upload is read inside awaitMain, since onNewToken returns before the request is
        // made; the JSON body of the first request at /push/sd must carry the token under the pd
        // key.
        assertEquals("tok1", JSONObject(awaitMain { server.received("/push/sd").firstOrNull() }.body).getString("pd"))
        assertEquals("tok1", AppPreferences.getInstance(service).registrationId)
    }

    @Test
    fun `a push of the service becomes a notification opening AlertActivity with its URL, other pushes show nothing`() {
        // A message with only a title has no msgTag, message or msgSeq, so it must post nothing.
        service.onMessageReceived(RemoteMessage(bundleOf("data.title" to "Event")))
        assertTrue(notifications.isEmpty())

        val url = "https://m.example.test/notice/55"
        service.onMessageReceived(RemoteMessage(bundleOf("data.msgTag" to "55", "data.title" to "Event", "data.message" to "Open now", "data.msgSeq" to url)))
        val shown = notifications.single()
        assertEquals("Event", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent the PendingIntent wraps, so the tap target and its extras are
        // checked without firing it.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AlertActivity::class.java.name, opens.component!!.className)
        // The pair checks both extras in one assertion: msgSeq must arrive as R_URL, and msgTag
        // under its own key.
        assertEquals(url to "55", opens.getStringExtra("R_URL") to opens.getStringExtra("msgTag"))
    }
}
