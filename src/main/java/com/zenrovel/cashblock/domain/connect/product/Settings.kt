/*
 * Holds this package's logger, created lazily on first use with a fixed tag.
 */
package com.zenrovel.cashblock.domain.connect.product

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object Settings {
    val pixel: Pixelog by lazy { Pixelog("Domain:Connect:Product") }
}
