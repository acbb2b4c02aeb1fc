/*
 * Subclasses must supply requestLoad, onDestroy and loaderName; pause and resume default to
 * no-ops, which the house and native loaders keep.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnitSize

/** A loader for one waterfall step: loads once and reports to its callback. */
internal abstract class BannerLoaderBase(val bannerUnitSize: BannerUnitSize) {
    abstract val loaderName: String
    abstract fun requestLoad()
    open fun onPause() {}
    open fun onResume() {}
    abstract fun onDestroy()
}
