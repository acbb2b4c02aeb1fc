/*
 * Shared helpers for the ad loaders: one logger, an SDK start step that the banner and native
 * loaders run before every load, and a check that picks out the SDK errors that end the waterfall.
 */
package com.zenrovel.cashblock.library.component.adsvise

import android.content.Context
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.zenrovel.cashblock.library.pixel.Pixelog

internal object AdsviseSettings {
    /**
     * Built on first use and shared by every loader's error log.
     */
    val pixel: Pixelog by lazy { Pixelog("Library:Component:Adsvise") }

    /**
     * Starts the ad network SDK for the app key once; a blank key is refused ([onFailed]) before any
     * network is asked.
     */
    fun initSSP(context: Context, appKey: String, onFailed: () -> Unit = {}, onComplete: () -> Unit) {
        if (appKey.isBlank()) {
            pixel.error(sourceName = "initSSP") { "blank placementAppKey" }
            onFailed()
            return
        }
        // The isInitialized check stops init from running again when several loaders call this;
        // onComplete runs whether init happened now or earlier.
        if (!AdPopcornSSP.isInitialized(context)) AdPopcornSSP.init(context, appKey)
        onComplete()
    }

    /** An app key or placement the network refuses ends the waterfall instead of trying the next one. */
    fun verifyBlocked(error: SSPErrorCode): Boolean =
        error.errorCode == SSPErrorCode.INVALID_APP_KEY || error.errorCode == SSPErrorCode.INVALID_ONESTORE_KEY
}
