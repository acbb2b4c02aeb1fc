/*
 * Exposes the two ways to set the log switch kept in PixelSettings: read it from the application,
 * or set it directly.
 */
package com.zenrovel.cashblock.library.pixel

import android.app.Application

/**
 * Public switch for the module's logging.
 */
object PixelLinker {
    fun retrieve(application: Application) = PixelSettings.retrieveLog(application)

    fun config(allowLog: Boolean) = PixelSettings.update(allowLog = allowLog)
}
