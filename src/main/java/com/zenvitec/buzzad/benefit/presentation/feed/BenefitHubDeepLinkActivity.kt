/*
 * Opens the feed for the intent's data URI, logs any failure (including a missing FeedConfig), and
 * always finishes itself.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.lib.BuzzLog

class BenefitHubDeepLinkActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "BenefitHubDeepLinkActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            BuzzAdFeed.Builder().build().show(this, intent.data)
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Failed to open feed deep link. $e")
        } finally {
            // Runs on both success and failure, so the activity never stays on screen.
            finish()
        }
    }
}
