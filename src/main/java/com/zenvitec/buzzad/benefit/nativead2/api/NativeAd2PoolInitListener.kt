/*
 * The two outcomes of loading a pool: a count of loaded ads, or an AdError.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import com.zenvitec.buzzad.benefit.core.ad.AdError

/**
 * Result of [NativeAd2Pool.init]: how many ads the pool holds, or why none could be loaded.
 */
interface NativeAd2PoolInitListener {
    fun onLoaded(adCount: Int)

    fun onError(adError: AdError)
}
