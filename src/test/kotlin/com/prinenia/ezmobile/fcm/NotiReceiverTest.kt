/*
 * Checks NotiReceiver, the broadcast receiver an alarm fires. It must post a notification under
 * the alarm's videoKey that opens AlertActivity with the stored URL, and it must remove that key
 * from the ALARM_LIST preference. The first test schedules a real AlarmManager alarm and fires its
 * PendingIntent through Robolectric's shadow. The second calls onReceive directly to check how
 * keys in the list are matched.
 */
package com.prinenia.ezmobile.fcm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.web.AppPreferences
import com.prinenia.ezmobile.AlertActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotiReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `an alarm fires NotiReceiver, whose notification opens the stored URL and leaves the alarm list`() {
        // set as the page's alarm bridge sets it
        val alarm = Intent(context, NotiReceiver::class.java).putExtra("title", "Live at 8").putExtra("content", "Starting soon")
            .putExtra("msgSeq", "https://m.example.test/live/12").putExtra("videoKey", "12")
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 12 matches the videoKey. FLAG_UPDATE_CURRENT replaces the extras of an
        // earlier broadcast with the same code, and FLAG_IMMUTABLE is required on newer platform
        // levels.
        am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000,
            PendingIntent.getBroadcast(context, 12, alarm, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        // ALARM_LIST holds keys that are each followed by '|', so "12|34|" lists keys 12 and 34.
        AppPreferences.getInstance(context).putString("ALARM_LIST", "12|34|")

        // The broadcast is delivered on the main looper, which must be idled so onReceive runs
        // before the checks.
        shadowOf(am).nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        // The notification is looked up under id 12, the videoKey the alarm carried.
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(12)
        assertEquals("Live at 8", shown.extras.getString(Notification.EXTRA_TITLE))
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AlertActivity::class.java.name, opens.component!!.className)
        assertEquals("https://m.example.test/live/12", opens.getStringExtra("R_URL"))
        // Key 12 and its separator are removed, leaving "34|".
        assertEquals("34|", AppPreferences.getInstance(context).getString("ALARM_LIST", ""))
    }

    @Test
    fun `a fired alarm leaves the keys that end with its own in the alarm list`() {
        // 112 ends with 12, so matching on the end of an entry alone would remove it too; only the
        // exact entry "12|" may go.
        AppPreferences.getInstance(context).putString("ALARM_LIST", "112|12|34|")
        NotiReceiver().onReceive(context, Intent(context, NotiReceiver::class.java).putExtra("title", "Live").putExtra("content", "Soon")
            .putExtra("msgSeq", "https://m.example.test/live/12").putExtra("videoKey", "12"))
        // "112|12|34|" becomes "112|34|": the longer key is kept.
        assertEquals("112|34|", AppPreferences.getInstance(context).getString("ALARM_LIST", ""))
    }
}
