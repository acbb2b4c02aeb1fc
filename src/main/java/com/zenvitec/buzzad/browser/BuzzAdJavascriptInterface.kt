/*
 * Base class for browser JavaScript interfaces, built by reflection with the WebView they serve.
 */
package com.zenvitec.buzzad.browser

import android.webkit.WebView

/**
 * A JavaScript interface the ad browser adds to its WebView under [interfaceName].
 */
abstract class BuzzAdJavascriptInterface(protected val webView: WebView) {
    abstract val interfaceName: String
}
