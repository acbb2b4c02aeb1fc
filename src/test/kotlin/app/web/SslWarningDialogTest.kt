package app.web

import android.content.DialogInterface
import android.os.Looper
import android.webkit.SslErrorHandler
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SslWarningDialogTest {
    private class Handler : SslErrorHandler() {
        var answer = ""
        override fun proceed() { answer = "proceed" }
        override fun cancel() { answer = "cancel" }
    }

    private fun answerWith(button: Int): String {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val handler = Handler()
        SslWarningDialog(handler, activity).show()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return handler.answer
    }

    @Test
    fun `the user decides whether to load a page with a bad certificate`() {
        assertEquals("proceed", answerWith(DialogInterface.BUTTON_POSITIVE))
        assertEquals("cancel", answerWith(DialogInterface.BUTTON_NEGATIVE))
    }
}
