/*
 * Shows a WebComponent's page in a WebView sized by the component. All constructors delegate to
 * the three-argument one, which configures the browser once: default Chrome and view clients,
 * JavaScript and DOM storage on, no cache, and pages scaled to fit the width. renderView then
 * checks the component type, turns the component's width and height strings into layout sizes and
 * loads the URL.
 */
package com.zenvitec.booster.internal.feature.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

@SuppressLint("SetJavaScriptEnabled")
class WebComponentView : WebView, ComponentView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        webChromeClient = WebChromeClient()
        webViewClient = WebViewClient()
        // Wide viewport together with overview mode zooms the page out so its full width fits the
        // view.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes each load fetch from the network instead of a stored copy.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        // Compatibility mode lets a secure page load some insecure subresources, as the platform
        // decides.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        if (component !is WebComponent) {
            throw Exception("WebComponentView needs WebComponent")
        }
        // Sizes from the component are applied only when params is non-null.
        params?.apply {
            // "100%" becomes MATCH_PARENT; any other value is read as whole dp, e.g. "320" becomes
            // toPxInt(320); a value such as "50%" makes toInt throw NumberFormatException.
            width = if (component.width == "100%") ViewGroup.LayoutParams.MATCH_PARENT else toPxInt(component.width.toInt(), context)
            height = if (component.height != "100%") toPxInt(component.height.toInt(), context) else ViewGroup.LayoutParams.MATCH_PARENT
        }
        layoutParams = params
        loadUrl(component.url)
    }
}
