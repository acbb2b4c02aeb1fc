/*
 * Checks FileUploader's multipart upload against the test server. Text parts and the file reach
 * the server's path, and the raw JSON body comes back with success; an HTTP 500 comes back as
 * failure with the text "HTTP 500". upload writes a small file to the cache directory, sets the
 * static FileUploader.serverOverride to the test server and waits for the callback. As
 * received(path) shows, the request reaches that server under the given URL's path. reset clears
 * the override after each test so later tests are not redirected.
 */
package upload

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.standin.AdServerStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
    private val server = AdServerStandIn.get()
    private val path = "/mw/cuser/mypage/offlinecard/ajax/offCardExUseInsertFileAjax.ez"

    @After
    fun reset() {
        server.reset()
        FileUploader.serverOverride = null
    }

    /** Uploads as MainActivity does for an offline card; returns (success, response). */
    private fun upload(): Pair<Boolean, Any?> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "card.jpg").apply { writeText("JPEGDATA") }
        val text = "text/plain".toMediaType()
        val params = mapOf<String, RequestBody>("clientCd" to "acme".toRequestBody(text), "token" to "tk".toRequestBody(text))
        FileUploader.serverOverride = server.url()
        var result: Pair<Boolean, Any?>? = null
        FileUploader().upload(context, "https://acme.benefits.example$path", params, file) { ok, response -> result = ok to response }
        // The callback arrives asynchronously and may be posted to the main looper, so the loop
        // sleeps and idles Robolectric's main looper every 20 ms until a result arrives or 10
        // seconds pass. On timeout, result!! fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun `offline card is posted as multipart and the answer handed back`() {
        server.answer(path, """{"success":"OK","errMsg":"등록되었습니다."}""")
        val (ok, response) = upload()
        assertTrue(ok)
        assertEquals("""{"success":"OK","errMsg":"등록되었습니다."}""", response)
        val body = server.received(path).single().body
        assertTrue(body.contains("name=\"clientCd\"") && body.contains("acme"))
        assertTrue(body.contains("filename=\"card.jpg\"") && body.contains("JPEGDATA"))
    }

    @Test
    fun `a server error is a failed upload`() {
        server.fail(path, 500)
        val (ok, response) = upload()
        assertEquals(false, ok)
        assertEquals("HTTP 500", response)
    }
}
