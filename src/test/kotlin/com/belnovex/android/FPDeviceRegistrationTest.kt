package com.belnovex.android

import android.os.Looper
import com.zenvitec.standin.AdServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [get] answers (the push client answers there from its own thread). */
fun <T> awaitMain(get: () -> T?): T {
    // 500 rounds with a 10 ms sleep each bound the wait to about five seconds, plus idling time,
    // before the assertion fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}

@RunWith(RobolectricTestRunner::class)
class FPDeviceRegistrationTest {
    private val server = AdServerStandIn.get()

    @Before
    fun setUp() {
        server.reset()
        NetworkUtility.setServerUrl(server.url() + "/push")
    }

    /**
     * Either callback stores its code, and awaitMain returns as soon as code is non-null.
     */
    private fun register(token: String): String {
        var code: String? = null
        FPDeviceRegistration(RuntimeEnvironment.getApplication()).i("app", "secret", token, object : NetworkUtility.ObjectListener {
            override fun onComplete(c: String, message: String?, data: JSONObject?) { code = c }
            override fun onError(c: String, message: String?) { code = c }
        })
        return awaitMain { code }
    }

    private fun sent(path: String) = server.received("/push/$path").map { JSONObject(it.body) }

    @Test
    fun `a device registers, is then known as it is, and a new token only changes it`() {
        assertEquals("200", register("tok1"))
        assertEquals("tok1", sent("sd").single().getString("pd"))
        // The sia request is polled for rather than read once, so it may arrive after the code has
        // been reported.
        assertEquals("app", awaitMain { sent("sia").firstOrNull() }.getString("pak"))

        // Repeating tok1 reports 504, and tok2 goes to cdt rather than sd, so sd still holds one
        // request at the end.
        assertEquals("504", register("tok1"))
        assertEquals("200", register("tok2"))
        val change = sent("cdt").single()
        assertEquals("tok1" to "tok2", change.getString("pti") to change.getString("pd"))
        assertEquals(1, sent("sd").size)
    }

    @Test
    fun `a token change the server no longer knows registers the device afresh`() {
        register("tok1")
        // With cdt answering 404, registering tok2 falls back to a fresh sd request with the new
        // token and still reports 200.
        server.fail("/push/cdt", 404)
        assertEquals("200", register("tok2"))
        assertEquals("tok2", sent("sd").last().getString("pd"))
        assertEquals("tok2", FPUtility.getInstance().n())
    }

    @Test
    fun `no token, no request`() {
        assertEquals("901", register(""))
        // an earlier test's last send may still arrive: only a tokenless registration counts
        assertTrue(sent("sd").none { it.optString("pd").isEmpty() })
    }
}
