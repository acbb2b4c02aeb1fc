/*
 * Keeps a process-wide logging flag. retrieveLog sets it from a boolean manifest meta-data entry,
 * and update can override it afterwards, so whichever of the two runs last decides the value.
 */
package com.zenrovel.cashblock.library.pixel

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import com.zenrovel.cashblock.domain.basement.block.BlockConfigType

internal object PixelSettings {
    const val SourceName: String = "CASH-BLOCK"

    const val LOGGABLE = "cashblock.pixelog"

    /**
     * Starts false and changes only through retrieveLog or update.
     */
    var allowLog: Boolean = false
        private set

    // Reads the log flag from the application's manifest meta-data
    fun retrieveLog(application: Application) {
        // Stays false if the lookup throws, for example when the package is not found or the app
        // declares no meta-data bundle.
        var isEnabled = false
        try {
            isEnabled = when {
                // From API 33 the ApplicationInfoFlags overload is used, and older devices fall
                // back to the int-flag form.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    val appInfo = application.packageManager.getApplicationInfo(
                        application.packageName,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                    appInfo.metaData.getBoolean(BlockConfigType.CONFIG_LOG.value, false)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    val appInfo = application.packageManager.getApplicationInfo(
                        application.packageName,
                        PackageManager.GET_META_DATA
                    )
                    appInfo.metaData.getBoolean(BlockConfigType.CONFIG_LOG.value, false)
                }
            }
        } catch (e: Exception) {
            Pixelog.print(sourceName = SourceName) { "Pixelog retrieveLog exception ## $e ##" }
        }
        // Assigned after the try, so a failed lookup also resets any value set earlier by update.
        allowLog = isEnabled
        if (allowLog) {
            Pixelog.print(sourceName = SourceName) { "Pixelog Initialized" }
        }
    }

    fun update(
        allowLog: Boolean? = null,
    ) {
        // Null means no change, so a bare update() does nothing.
        if (null != allowLog) {
            this.allowLog = allowLog
        }
    }
}
