/*
 * Shares one lazily created Pixelog logger, tagged for the adid library.
 */
package com.zenrovel.cashblock.library.adid

import com.zenrovel.cashblock.library.pixel.Pixelog

object AdidSettings {
    val pixel: Pixelog by lazy {
        Pixelog("Library:Basement:Adid")
    }
}
