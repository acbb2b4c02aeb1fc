/*
 * onViewCreated sets up the WebView: JavaScript and DOM storage are turned on, a client keeps only
 * http and https inside, the progress client is attached, one instance of each named interface
 * class is added, and the argument URL loads. newInstance writes those arguments, and goBack lets
 * the activity walk the history.
 */
package com.zenvitec.buzzad.browser

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.browser.js.InstallCheckJavascriptInterface

/**
 * A WebView that shows a landing page: web links stay inside, other schemes go to the app that
 * handles them, and the JavaScript interfaces the page may call are added.
 */
class BuzzAdBrowserFragment : Fragment() {
    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.buzz_browser_fragment, container, false)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.browserProgressBar)
        // The field must be set before interfaces() runs, because each interface is built with it.
        val webView = view.findViewById<WebView>(R.id.browserWebView).also { webView = it }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                openOutside(request.url)
        }
        webView.webChromeClient = BuzzAdBrowserChromeClient(progressBar)
        interfaces().forEach { webView.addJavascriptInterface(it, it.interfaceName) }
        requireArguments().getString(KEY_URL)?.let { webView.loadUrl(it) }
    }

    private fun interfaces(): List<BuzzAdJavascriptInterface> {
        // With no interface list, only InstallCheckJavascriptInterface is added; an empty list
        // adds none.
        val names = arguments?.getStringArray(KEY_INTERFACES) ?: arrayOf(InstallCheckJavascriptInterface::class.java.name)
        // Each name must be a BuzzAdJavascriptInterface subclass with a public WebView
        // constructor; a bad name throws and breaks view creation.
        return names.map { Class.forName(it).getConstructor(WebView::class.java).newInstance(webView) as BuzzAdJavascriptInterface }
    }

    /** Web pages load in place; any other scheme is handed to the app that takes it. */
    private fun openOutside(uri: Uri): Boolean {
        if (uri.scheme == "http" || uri.scheme == "https") return false
        // If no app takes the scheme, the failure is swallowed, and returning true still stops the
        // WebView from loading it.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
        return true
    }

    /**
     * True only when an earlier page existed and was navigated to; false also before the view
     * exists.
     */
    fun goBack(): Boolean = webView?.takeIf { it.canGoBack() }?.let { it.goBack(); true } ?: false

    companion object {
        const val KEY_URL = "url"
        const val KEY_INTERFACES = "interfaces"

        @JvmStatic
        fun newInstance(url: String, interfaces: Array<String>? = null) = BuzzAdBrowserFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                interfaces?.let { putStringArray(KEY_INTERFACES, it) }
            }
        }
    }
}
