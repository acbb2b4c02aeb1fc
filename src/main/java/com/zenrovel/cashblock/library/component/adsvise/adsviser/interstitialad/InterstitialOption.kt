/*
 * Holds one optional background color value, null unless a caller supplies one.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

data class InterstitialOption(
    val backgroundColor: Int? = null
)
