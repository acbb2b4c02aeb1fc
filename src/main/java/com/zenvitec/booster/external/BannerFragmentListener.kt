/*
 * Callback contract for banner loading: started, succeeded or failed.
 */
package com.zenvitec.booster.external

/**
 * Told how loading the banners of a [BannerFragment] goes.
 */
interface BannerFragmentListener {
    fun onLoading()

    fun onSuccess()

    fun onError()
}
