/*
 * getInstance wraps a non-null context. open packs the URL and the JavaScript interface class
 * names into an intent for BuzzAdBrowserActivity, and getFragment builds an embeddable
 * BuzzAdBrowserFragment.
 */
package com.zenvitec.buzzad.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The SDK's in-app browser for ad landing pages: as its own screen or as a fragment to embed.
 */
class BuzzAdBrowser private constructor(private val context: Context) {
    fun open(url: String, interfaceList: List<Class<out BuzzAdJavascriptInterface>>? = null) {
        val intent = Intent(context, BuzzAdBrowserActivity::class.java)
            .putExtra(BuzzAdBrowserFragment.KEY_URL, url)
            .putExtra(BuzzAdBrowserFragment.KEY_INTERFACES, interfaceList?.map { it.name }?.toTypedArray())
        // Starting an activity from a context that is not an activity needs a new task, or Android
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * No interface list is passed here, so the fragment falls back to its default interface.
     */
    fun getFragment(url: String): Fragment = BuzzAdBrowserFragment.newInstance(url)

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): BuzzAdBrowser =
            BuzzAdBrowser(context ?: throw IllegalArgumentException("context is null"))
    }
}
