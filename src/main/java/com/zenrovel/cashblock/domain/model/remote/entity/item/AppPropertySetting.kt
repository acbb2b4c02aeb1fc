/*
 * Wraps a single BuzzAd feed unit ID, which is empty by default.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class AppPropertySetting(
    val buzzAd: BuzzAd = BuzzAd()
) {
    data class BuzzAd(
        val feedUnitId: String = ""
    )
}
