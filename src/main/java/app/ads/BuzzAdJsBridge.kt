package app.ads

import android.content.Context
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener

/**
 * The "BuzzAdBenefitJSBridge" the member site calls: it opens the benefit hub of the feed it is handed and logs the
 * member in to (or out of) the ad SDK. Calls arrive on the WebView's bridge thread and run on [handler]'s thread; the
 * outcome of a log-in is reported to the page through `nativeCall_setUserProfile('Y' | 'N')`. A call from a page for
 * which [fromSite] is false (one off the member site) does nothing.
 */
class BuzzAdJsBridge(
    private val handler: Handler,
    private val context: Context,
    private val feed: BuzzAdFeed,
    private val webView: WebView,
    private val fromSite: () -> Boolean,
) {
    @JavascriptInterface
    fun openBenefitHub() {
        if (!fromSite()) return
        handler.post { feed.show(context) }
    }

    /** A member id logs the member in; null logs out. */
    @JavascriptInterface
    fun setUserProfile(userId: String?) {
        if (!fromSite()) return
        handler.post {
            ZenvitecSdk.setUserProfile(userId, listener = object : ZenvitecSetUserProfileListener {
                override fun onSessionReady() = report("Y")

                override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) = report("N")
            })
        }
    }

    private fun report(result: String) {
        handler.post { webView.loadUrl("javascript:nativeCall_setUserProfile('$result')") }
    }
}
