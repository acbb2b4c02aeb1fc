/*
 * Pairs each public banner size with the adsviser's size and the text that placements use for it.
 * from() matches that text without regard to case, so "320X100" gives W320XH100.
 */
package com.zenrovel.cashblock.unit.adcash

import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnitSize

enum class BannerAdSize(internal val unitSize: BannerUnitSize, val value: String) {
    W320XH50(BannerUnitSize.W320XH50, "320x50"),
    W320XH100(BannerUnitSize.W320XH100, "320x100"),
    W300XH250(BannerUnitSize.W300XH250, "300x250"),
    DYNAMIC(BannerUnitSize.DYNAMIC, "dynamic");

    companion object {
        /**
         * first() throws NoSuchElementException if no entry matches. The four entries each hold a
         * different BannerUnitSize, so only a size outside those four fails.
         */
        internal fun of(unitSize: BannerUnitSize): BannerAdSize = values().first { it.unitSize == unitSize }

        /** A placement's size text; an unknown one keeps the requested size. */
        fun from(value: String, defValue: BannerAdSize): BannerAdSize =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: defValue
    }
}
