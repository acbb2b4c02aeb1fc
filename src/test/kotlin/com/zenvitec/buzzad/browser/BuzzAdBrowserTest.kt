/*
 * Exercises the in-app browser screen under Robolectric. The first test opens a URL through
 * BuzzAdBrowser and checks that the started intent names BuzzAdBrowserActivity. It then builds
 * that activity from the same intent, and checks that its WebView loaded the URL and registered
 * the install-check JavaScript interface. The second test builds the activity directly from a
 * KEY_URL extra. It asks the WebView's client how it handles two links, using a minimal
 * WebResourceRequest.
 */
package com.zenvitec.buzzad.browser

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.zenvitec.buzzad.browser.js.InstallCheckJavascriptInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuzzAdBrowserTest {
    @Test
    fun `a landing page opens in the browser screen with the install-check interface`() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzAdBrowser.getInstance(caller).open("https://landing.example/1")
        val intent: Intent = shadowOf(caller).nextStartedActivity
        assertEquals(BuzzAdBrowserActivity::class.java.name, intent.component?.className)

        val browser = Robolectric.buildActivity(BuzzAdBrowserActivity::class.java, intent).setup().get()
        val webView = browser.findViewById<WebView>(R.id.browserWebView)
        assertEquals("https://landing.example/1", shadowOf(webView).lastLoadedUrl)
        // The interface must be registered under INTERFACE_NAME, the name page scripts use to
        // reach it.
        assertTrue(shadowOf(webView).getJavascriptInterface(InstallCheckJavascriptInterface.INTERFACE_NAME) is InstallCheckJavascriptInterface)
    }

    @Test
    fun `a page link to another scheme goes to the app that handles it`() {
        // Starts the screen directly from an intent holding KEY_URL, without going through
        // BuzzAdBrowser.open.
        val browser = Robolectric.buildActivity(BuzzAdBrowserActivity::class.java,
            Intent().putExtra(BuzzAdBrowserFragment.KEY_URL, "https://landing.example/2")).setup().get()
        val webView = browser.findViewById<WebView>(R.id.browserWebView)
        val client = shadowOf(webView).webViewClient
        // An https link returns false, so it keeps loading inside the WebView. A market: link
        // returns true and is handed to an outside activity whose data keeps the market scheme.
        assertTrue(!client.shouldOverrideUrlLoading(webView, request("https://landing.example/next")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("market://details?id=x")))
        assertEquals("market", shadowOf(browser).nextStartedActivity.data?.scheme)
    }

    /**
     * A minimal request: a main-frame GET with a user gesture, no redirect and no headers. Only
     * the URL differs between calls.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
