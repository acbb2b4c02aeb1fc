package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.app.Activity
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuzzAdInterstitialTest {
    @Test
    fun `the link to the feed follows the global theme, then the interstitial's own theme`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzAdTheme.globalTheme = BuzzAdTheme().colorPrimary(android.R.color.holo_red_dark)
        val link = InterstitialToFeedLayout(activity)
        val title = link.findViewById<TextView>(R.id.navigationTitleText)
        assertEquals(activity.getColor(android.R.color.holo_red_dark), title.currentTextColor)

        link.setBuzzAdTheme(BuzzAdInterstitialTheme.default.colorPrimary(android.R.color.holo_blue_dark))
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), title.currentTextColor)
        BuzzAdTheme.globalTheme = BuzzAdTheme()
    }
}
