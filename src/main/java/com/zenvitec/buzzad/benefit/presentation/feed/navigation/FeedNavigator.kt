/*
 * Sends users from the feed to outside pages. It either opens a fixed point-history web page in
 * whatever app handles the view intent, or hands the unit id to InquiryManager for the inquiry
 * page.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.buzzad.browser.R
import com.zenvitec.lib.BuzzLog

/**
 * Used to send users to Feed page operations.
 */
class FeedNavigator {
    private val tag = "FeedNavigator"

    /**
     * If no installed app can handle the view intent, startActivity throws
     * ActivityNotFoundException; this is logged and a short browser-error toast is shown instead
     * of crashing.
     */
    fun openNaverpayPointHistoryPage(context: Context) {
        val url = "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e(tag, "openNaverpayPointHistoryPage", e)
            Toast.makeText(
                context,
                context.getString(R.string.bz_browser_error_browser),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    fun showInquiryPage(context: Context, unitId: String) {
        InquiryManager.showInquiryPage(context, unitId)
    }
}
