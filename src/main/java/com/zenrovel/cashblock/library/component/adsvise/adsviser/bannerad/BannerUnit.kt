/*
 * The three kinds of banner waterfall step: network banner, native and house.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad

enum class BannerUnit {
    BANNER,
    NATIVE,
    HOUSE,
}
