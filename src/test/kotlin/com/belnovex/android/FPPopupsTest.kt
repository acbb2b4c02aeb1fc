/*
 * Robolectric tests for three FP popup dialog fragments shown in an AppCompatActivity. They check
 * how wide each image is drawn, which listener callback a close button fires, whether the campaign
 * is hidden for the day, and that the popups leave on rotation or after a timer. The shared server
 * object is reset before each test and set as the push server, so read receipts and image
 * downloads arrive there. The listener records each callback as text keyed by m_idx, so assertions
 * compare plain strings.
 */
package com.belnovex.android

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belnovex.android.interfaces.OnCampaignClickListener
import com.zenvitec.buzzad.benefit.tap
import com.zenvitec.standin.AdServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FPPopupsTest {
    private val server = AdServerStandIn.get()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val listener = object : OnCampaignClickListener {
        override fun onClick(campaign: JSONObject) { calls += "click " + campaign.getString("m_idx") }
        override fun onClose(campaign: JSONObject) { calls += "close " + campaign.getString("m_idx") }
        override fun onNotToday(campaign: JSONObject) { calls += "not today " + campaign.getString("m_idx") }
    }

    @Before
    fun setUp() {
        server.reset()
        // NetworkUtility has to point at the server under /push before a popup is shown, because
        // the msg/read and img requests are expected beneath that path.
        NetworkUtility.setServerUrl(server.url() + "/push")
    }

    private fun show(popup: DialogFragment, vararg args: Pair<String, String>): View {
        // c_idx and m_idx are always set. Extra pairs come after them, so a test can add keys such
        // as vmode or override the two defaults.
        popup.arguments = bundleOf("c_idx" to "3", "m_idx" to "7", *args)
        popup.show(activity.supportFragmentManager, "popup")
        // Idling the main looper runs the pending fragment transaction; without it, requireView
        // would throw.
        shadowOf(Looper.getMainLooper()).idle()
        return popup.requireView()
    }

    private fun shownBitmap(view: View) = (view.findViewById<ImageView>(R.id.imgv_image).drawable as BitmapDrawable).bitmap
    private val screenWidth get() = activity.resources.displayMetrics.widthPixels

    @Test
    fun `the center popup shows its image and "not today" hides the message for today`() {
        val popup = FPCenterPopup().apply { setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)); setCampaignListener(listener) }
        val view = show(popup)
        // The center popup is expected to scale its 100-pixel bitmap to the screen width minus one
        // side margin on each side. For example, a 1080-pixel screen with a 16-pixel margin gives
        // 1080 - 32 = 1048.
        val margins = 2 * activity.resources.getDimensionPixelSize(R.dimen.fp_side_margin)
        assertEquals(screenWidth - margins, shownBitmap(view).width)
        // Blocks until the server has seen a msg/read request, so that request is done before the
        // close button is tapped.
        awaitMain { server.received("/push/msg/read").firstOrNull() }

        view.findViewById<View>(R.id.btn_today_close).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
        assertEquals(listOf("not today 7"), calls)
        assertTrue(FPUtility.getInstance().isHiddenToday("7"))
    }

    @Test
    fun `the banner-mode sheet shows its image and bar, a plain close hides nothing`() {
        val popup = FPModalStylePopup().apply { setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)); setCampaignListener(listener) }
        val view = show(popup, "vmode" to "ba")
        // In banner mode (vmode ba) the sheet draws the image at the full screen width with no
        // margin, and shows rl_container instead of ll_container.
        assertEquals(screenWidth, shownBitmap(view).width)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rl_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_container).visibility)

        view.findViewById<View>(R.id.imgv_close).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
        assertEquals("close 7", calls.last())
        assertFalse(FPUtility.getInstance().isHiddenToday("7"))
    }

    @Test
    fun `image popups close when a rotation recreates the activity`() {
        // Uses its own controller, because recreate is called on the controller and not on the
        // activity the other tests share.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        for (popup in listOf(FPCenterPopup().apply { setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) },
                FPModalStylePopup().apply { setImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) })) {
            popup.arguments = bundleOf("c_idx" to "3", "m_idx" to "7")
            // Each popup gets a different tag, its class name, so both fragments are added side by
            // side.
            popup.show(controller.get().supportFragmentManager, popup.javaClass.simpleName)
        }
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the new activity's fragment manager must hold no fragments, which shows
        // neither popup was restored.
        assertEquals(emptyList<Any>(), controller.get().supportFragmentManager.fragments)
    }

    @Test
    fun `the push-style popup shows its text and downloaded image, then closes by itself`() {
        // an 8x8 WBMP image: header 0 0 8 8, then one byte a row
        server.answer("/push/img/7", "\u0000\u0000\u0008\u0008UUUUUUUU")
        val popup = FPPushStylePopup().apply { setCampaignListener(listener) }
        // The title is passed HTML-escaped, and the assertion below expects it shown unescaped.
        val view = show(popup, "m_title" to "Sale &amp; more", "m_msg" to "today", "m_img_link" to server.url() + "/push/img/7")
        assertEquals("Sale & more", view.findViewById<TextView>(R.id.txtv_title).text.toString())
        // Waits for the background download to be decoded and set as the bitmap. The width of 8
        // matches the header given above.
        assertEquals(8, awaitMain { (view.findViewById<ImageView>(R.id.imgv_image).drawable as? BitmapDrawable)?.bitmap }.width)
        // A push-style popup marks the campaign hidden for today as soon as it is shown, with no
        // button tapped.
        assertTrue(FPUtility.getInstance().isHiddenToday("7"))

        // Advancing the looper clock by four seconds lets the popup's own dismiss timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(popup.isAdded)
    }
}
