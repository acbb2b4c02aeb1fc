/*
 * Provides one lazily created Pixelog logger, tagged with a fixed keyword, for this package.
 */
package com.zenrovel.cashblock.business.usecase.session

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object Settings {
    val pixel: Pixelog by lazy {
        Pixelog(
            keyword = "Business:UseCase:Session"
        )
    }
}
