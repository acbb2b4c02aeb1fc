/*
 * Shows an HTML ad creative in an inflated WebView and reports load, click and impression events
 * to one listener. show checks the creative type, resets impression tracking and, unless the same
 * HTML already finished loading, configures the WebView and loads the markup. When the page
 * finishes, an injected script sends the body's child count back through a JavaScript bridge,
 * which picks loaded or load-failed. Short taps fire click beacons, link navigations go to a
 * launcher, and the impression tracker's callback sends impression URLs once per ad. The current
 * ad, the last loaded HTML and the listener are fields that all these callbacks read.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.ad.ImpressionUrlBuilder
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeWeb
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.browser.BuzzAdWebChromeClient

class HtmlAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bridge results reach onHtmlLoaded and onHtmlLoadFailed by posting to the view's thread,
     * while show and onReceivedError call onHtmlLoadFailed directly.
     */
    interface HtmlAdEventListener {
        fun onClicked()

        fun onHtmlLoaded()

        fun onHtmlLoadFailed(throwable: Throwable)

        fun onImpressed()
    }

    private val campaignEventDispatcher: CampaignEventDispatcher =
        BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher
    /**
     * Created once and reused, so every tracker made in resetImpressionTracker shares this
     * callback, which reads whatever ad is current when it fires.
     */
    private val impressListener: ImpressionTracker.OnImpressListener = createImpressListener()
    private var impressionTracker: ImpressionTracker = ImpressionTracker(this, impressListener)

    private val inflatedView: View
    private val webView: WebView

    private var ad: Ad? = null
    /**
     * HTML of the last page whose load finished; show compares against it to skip reloading
     * identical markup.
     */
    private var loadedHtml: String? = null
    private var biSessionProvider: BiSessionProvider? = null
    var launcher: Launcher? = null
    private var eventListener: HtmlAdEventListener? = null

    init {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.zenvitec_feed_view_html_ad, this)
        webView = inflatedView.findViewById<WebView>(R.id.webView)
    }

    /**
     * Adds the session from setBiSessionProvider to the beacon URL; the provider may be null.
     */
    private fun buildImpressionUrl(beacon: String): String {
        return ImpressionUrlBuilder.Builder(beacon)
            .biSessionProvider(biSessionProvider)
            .build()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "AddJavascriptInterface")
    private fun setupWebView(creative: CreativeWeb, webView: WebView) {
        (webView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Height follows width at the creative's ratio, e.g. a 320:50 creative laid out 640 px
            // wide gets a height of 100 px.
            dimensionRatio = "H, ${creative.width}:${creative.height}"
        }.also {
            // Reassigned so the layout picks up the changed ratio.
            webView.layoutParams = it
        }
        webView.invalidate()
        webView.clearCache(true)
        webView.settings.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Any resource error reports failure, and a null error gives an empty message.
                eventListener?.onHtmlLoadFailed(RuntimeException(error?.toString() ?: ""))
            }

            // Each non-null URL goes to a launcher and the WebView itself does not navigate; if
            // launching throws, default handling is used instead.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                if (url != null) {
                    try {
                        // Opened through the custom launcher when one is set, else the SDK's launcher
                        (launcher ?: BuzzAdBenefitBase.getInstance().launcher).launch(
                            context,
                            LaunchInfo.Builder(Uri.parse(url))
                                .ad(ad)
                                .build()
                        )
                        true
                    } catch (e: Exception) {
                        // Launching an intent may failed.
                        super.shouldOverrideUrlLoading(view, url as String?)
                    }
                } else {
                    super.shouldOverrideUrlLoading(view, url as String?)
                }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The request-based overload forwards to the string overload so both share the
                // launch logic.
                return shouldOverrideUrlLoading(webView, request?.url?.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Stored here, so a later show with the same HTML reports loaded without
                // reloading.
                loadedHtml = creative.html

                // Asks the page how many child nodes its body has; the answer arrives in
                // childCount below.
                webView.loadUrl("javascript: var count = document.body.childNodes; bzvJsInterface.childCount(count.length);")
            }
        }

        webView.addJavascriptInterface(object : HtmlJavascriptInterface() {
            @JavascriptInterface
            override fun childCount(count: Int) {
                // Zero children counts as an empty response. Bridge methods run off the main
                // thread, so both outcomes are posted to the view's thread.
                if (count > 0) {
                    post {
                        eventListener?.onHtmlLoaded()
                    }
                } else {
                    post {
                        eventListener?.onHtmlLoadFailed(RuntimeException("empty response"))
                    }
                }
            }
        }, "bzvJsInterface")

        webView.webChromeClient = BuzzAdWebChromeClient()
        webView.loadDataWithBaseURL(null, creative.html, "text/html", "UTF-8", null)

        webView.setOnTouchListener { _, event ->
            val clickTimeDelta = event.eventTime - event.downTime
            // Only an ACTION_UP within 500 ms of the press counts as a click, e.g. a 300 ms tap
            // fires beacons and a 700 ms press does not; returning false lets the WebView still
            // handle the touch.
            if (event.action == MotionEvent.ACTION_UP && clickTimeDelta < 500L) {
                requestClickBeacons()
                eventListener?.onClicked()
            }
            false
        }
    }

    private fun requestClickBeacons() {
        // Nothing is sent while no ad has been shown.
        ad?.run {
            clickBeacons.forEach { clickBeacon ->
                campaignEventDispatcher.requestClickBeacon(clickBeacon)
            }
        }
    }

    private fun requestImpressions() {
        ad?.run {
            // Marked first, so the impress listener's isImpressed check skips later firings for
            // this ad.
            markAsImpressed()
            impressionUrls.forEach { url ->
                val impressionUrl = buildImpressionUrl(url)
                campaignEventDispatcher.requestImpression(impressionUrl)
            }
        }
    }

    private fun resetImpressionTracker() {
        // The old tracker is destroyed before a fresh one starts for the new ad.
        impressionTracker.destroy()
        impressionTracker = ImpressionTracker(this, impressListener)
    }

    @SuppressLint("CheckResult")
    fun show(ad: Ad) {
        // A non-web creative is rejected through the listener, leaving the current ad and tracker
        // as they were.
        if (ad.creative !is CreativeWeb) {
            eventListener?.onHtmlLoadFailed(IllegalArgumentException("Invalid Ad type"))
            return
        }
        resetImpressionTracker()
        this.ad = ad
        val creative = ad.creative as CreativeWeb

        // Same HTML as the last finished load: report loaded and keep the current page.
        if (creative.html == loadedHtml) {
            eventListener?.onHtmlLoaded()
            return
        }
        setupWebView(creative, webView)
    }

    private fun createImpressListener(): ImpressionTracker.OnImpressListener {
        return ImpressionTracker.OnImpressListener {
            ad?.run {
                // Returns early for an ad already impressed; with no ad set, the listener is still
                // told onImpressed though no URLs are sent.
                if (isImpressed) {
                    return@OnImpressListener
                }
            }

            requestImpressions()
            eventListener?.onImpressed()
        }
    }

    fun onDestroy() {
        // Releases the impression tracker.
        impressionTracker.destroy()
    }

    fun setBiSessionProvider(provider: BiSessionProvider?) {
        this.biSessionProvider = provider
    }

    fun setOnHtmlAdEventListener(htmlAdEventListener: HtmlAdEventListener) {
        this.eventListener = htmlAdEventListener
    }

    /**
     * Contract for the bridge object registered under bzvJsInterface, which the onPageFinished
     * script calls.
     */
    abstract class HtmlJavascriptInterface() {
        @JavascriptInterface
        abstract fun childCount(i: Int)
    }

    companion object
}
