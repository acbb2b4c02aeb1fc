/*
 * Gives web pages app checks through a WebView JavaScript bridge registered under INTERFACE_NAME.
 * A page can ask whether a package is installed, start an installed app through its launcher
 * intent, or load a URL in the same WebView. All calls use the WebView's context, which is
 * captured once at construction.
 */
package com.zenvitec.buzzad.browser.js

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface

class InstallCheckJavascriptInterface(webView: WebView) : BuzzAdJavascriptInterface(webView) {

    override val interfaceName: String
        get() = INTERFACE_NAME

    private val context: Context

    init {
        context = webView.context
    }

    @JavascriptInterface
    fun checkInstall(packageName: String?): Boolean {
        val result = isPackageInstalled(context, packageName)
        return result
    }

    @JavascriptInterface
    fun launchPackage(packageName: String?): Boolean {
        // A null package name or an app with no launcher entry fails a non-null assertion, and the
        // catch turns that, or any failure to start, into false.
        try {
            val pm = context.packageManager
            val launchIntent = pm.getLaunchIntentForPackage(packageName!!)
            // NEW_TASK lets the start succeed even when the context is not an activity.
            launchIntent!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launchIntent)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    @JavascriptInterface
    fun openLink(url: String?) {
        // Bridge calls arrive off the main thread, so the load is posted to the WebView's thread.
        // A null URL is ignored.
        url?.let { webView.post { webView.loadUrl(it) } }
    }

    companion object {
        const val TAG = "InstallCheckJavascriptInterface"

        const val INTERFACE_NAME = "BuzzAd"

        private fun isPackageInstalled(context: Context, packageName: String?): Boolean {
            if (packageName == null) return false

            // Only a missing package counts as not installed. Flags of 0 ask for basic package
            // info only.
            try {
                val packageManager = context.packageManager
                getPackageInfo(
                    packageManager,
                    packageName,
                    0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            return true
        }

        private fun getPackageInfo(pm: PackageManager, packageName: String, flags: Int): PackageInfo {
            // Android 13 and later take the flags as a PackageInfoFlags object, and older versions
            // use the int overload.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                pm.getPackageInfo(packageName, flags)
            }
        }
    }
}
