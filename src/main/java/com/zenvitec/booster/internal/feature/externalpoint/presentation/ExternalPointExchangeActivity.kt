package com.zenvitec.booster.internal.feature.externalpoint.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityExternalPointExchangeBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import javax.inject.Inject

@UserScope
class ExternalPointExchangeActivity : DestroyableAppCompatActivity() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }

        @JvmStatic
        fun makeStartActivityIntent(context: Context) =
            Intent(context, ExternalPointExchangeActivity::class.java)
    }

    @Suppress("UNUSED")
    private class WebViewJavascriptInterface(private val activity: Activity) {
        @JavascriptInterface
        fun close() {
            activity.finish()
        }

        @JavascriptInterface
        fun isDarkMode(): Boolean {
            // Only the night bits of uiMode are compared, so other mode flags set alongside never
            // affect the answer.
            return activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }

    private lateinit var binding: BstActivityExternalPointExchangeBinding

    @Inject
    internal lateinit var fetchBuzzBoosterConfig: FetchBuzzBoosterConfig

    @Inject
    @UserId
    internal lateinit var userId: String

    private val disposables = CompositeDisposable()

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Every resource error, including those for subresources of the page, shows the retry
            // message over the content.
            showErrorMessage(R.string.bst_retry_suggestion_message)
        }
    }

    /**
     * Returns false when no user component exists, in which case no injection took place.
     */
    private fun injectUserComponent(): Boolean {
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityExternalPointExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a user component none of the injected fields are set, so the activity must stop
        // here before anything reads userId or fetchBuzzBoosterConfig.
        if (!injectUserComponent()) {
            showErrorMessage(R.string.bst_login_needed)
            return
        }

        fetchExternalPointPluginUrl()

        setupSwipeRefresh()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the subscriptions are disposed and before the superclass
        // teardown runs.
        binding.webView.destroy()
        disposables.clear()
        super.onDestroy()
    }

    private fun showErrorMessage(messageResId: Int) {
        val errorMessage = resources.getString(messageResId)
        showErrorView(message = errorMessage)
    }

    private fun showErrorView(message: String?) {
        // A null message hides the error view, and a non-null one shows it with that text.
        message?.let {
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.message = it
        } ?: run {
            binding.errorView.visibility = View.GONE
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshWebView()
        }
    }

    private fun refreshWebView() {
        binding.webView.reload()
        // The WebView shows its own progress bar through the client callbacks, so the swipe
        // spinner is cleared at once instead of waiting for the page.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun loadWebView(url: String) {
        binding.webView.also {
            it.webChromeClient = WebChromeClient()
            it.webViewClient = this@ExternalPointExchangeActivity.webViewClient
            it.settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            it.loadUrl(url)
            // The interface is registered after loadUrl; pages call it through the "BuzzBooster"
            // global, which the WebView exposes on the next page load, so the first page may not
            // see it until a reload.
            it.addJavascriptInterface(WebViewJavascriptInterface(this), "BuzzBooster")
        }
    }

    private fun fetchExternalPointPluginUrl() {
        val disposable =
            fetchBuzzBoosterConfig()
                .map {
                    // Only an enabled external point plugin has a landing page
                    it.plugins.externalPoint as? ExternalPointPlugin.Enabled
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val landingUrl = it?.landingUrl
                        if (landingUrl != null) {
                            // The landing URL is used as given with a userID query parameter
                            // appended, so a landing URL that already carries a query string would
                            // gain a second "?".
                            loadWebView("$landingUrl?userID=${this.userId}")
                        } else {
                            BuzzLog.e(
                                "ExternalPointExchange",
                                "Cannot find a external point plugin"
                            )
                            // A config without an enabled external point plugin leaves nothing to
                            // show, so the screen closes instead of staying blank.
                            finish()
                        }
                    },
                    {
                        BuzzLog.e("ExternalPointExchange", "Cannot find a external point plugin $it")
                        // A failed config fetch also closes the screen after logging the error.
                        finish()
                    }
                )
        // Kept so that onDestroy can dispose it and no callback touches the binding after the
        // activity is gone.
        disposables.add(disposable)
    }

    override val buzzBoosterActivityTag: BuzzBoosterActivityTag
        get() = BuzzBoosterActivityTag.EXTERNAL_POINT_EXCHANGE
}
