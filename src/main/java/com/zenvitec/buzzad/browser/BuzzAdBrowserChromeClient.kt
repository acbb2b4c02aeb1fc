/*
 * WebChromeClient that copies the page's load progress, from 0 to 100, onto a ProgressBar.
 */
package com.zenvitec.buzzad.browser

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * Shows the page's loading progress and hides the bar once it is done.
 */
class BuzzAdBrowserChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar.progress = newProgress
        // At 100 the bar goes GONE; a later load below 100 shows it again.
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}
