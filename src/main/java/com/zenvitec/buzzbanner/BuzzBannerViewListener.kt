/*
 * Callbacks from a banner view: loaded, failed with an AdError, or clicked.
 */
package com.zenvitec.buzzbanner

interface BuzzBannerViewListener {
    fun onLoaded()
    fun onFailed(adError: AdError)
    fun onClicked()
}
