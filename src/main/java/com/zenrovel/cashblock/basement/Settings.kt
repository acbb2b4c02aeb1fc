/*
 * Keeps one module-wide logger, created on first use, and passes the log-output switch on to
 * PixelLinker.
 */
package com.zenrovel.cashblock.basement

import com.zenrovel.cashblock.library.pixel.PixelLinker
import com.zenrovel.cashblock.library.pixel.Pixelog

@SuppressWarnings("StaticFieldLeak")
internal object Settings {

    /**
     * Tagged with a fixed keyword.
     */
    val pixel: Pixelog by lazy {
        "Product:Basement".run {
            Pixelog(keyword = this)
        }
    }

    fun setPixelConfig(allowLog: Boolean) = PixelLinker.config(allowLog = allowLog)
}
