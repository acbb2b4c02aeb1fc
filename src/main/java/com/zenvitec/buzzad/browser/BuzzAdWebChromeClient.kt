/*
 * Answers a page's request for a new window with a WebView that is never shown. Its first
 * navigation is handed to BuzzAdBrowser and the view is destroyed, so the ad's own view never
 * changes page.
 */
package com.zenvitec.buzzad.browser

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Chrome client of an ad's web view: a window the page opens (target=_blank, window.open) is
 * shown in the in-app browser instead of the ad's small view.
 */
class BuzzAdWebChromeClient : WebChromeClient() {
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val popup = WebView(view.context)
        popup.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(popupView: WebView, request: WebResourceRequest): Boolean {
                BuzzAdBrowser.getInstance(view.context).open(request.url.toString())
                popupView.destroy()
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()
        return true
    }
}
