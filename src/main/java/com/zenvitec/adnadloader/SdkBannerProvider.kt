/*
 * Declares the lifecycle every network banner supports: loading through an RxJava Single, a bind
 * step, and pause, resume and destroy hooks.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.View
import io.reactivex.Single

/**
 * One ad network's banner: load() fetches the ad, bind() places the loaded ad into a binder's
 * views and reports to its listener.
 */
interface SdkBannerProvider {
    interface BannerAdEventListener {
        fun onAdLoaded()
        fun onAdFailed(error: Throwable)
        fun onAdClicked()
    }

    /**
     * The Single emits the loaded view once or signals an error.
     */
    fun load(context: Context): Single<View>
    fun bind(context: Context, viewBinder: AdnBannerViewBinder)
    fun onPause()
    fun onResume()
    fun onDestroy()
}
