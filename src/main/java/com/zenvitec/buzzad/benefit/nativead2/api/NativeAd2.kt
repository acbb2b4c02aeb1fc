/*
 * Wraps a NativeAd in read-only properties that turn a null description, revenue type or title
 * into an empty string and pass reward through unchanged.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

data class NativeAd2(internal val nativeAd: NativeAd) {

    val description: String
        get() = nativeAd.description ?: ""

    val revenueType: String
        get() = nativeAd.revenueType ?: ""

    val reward: Int
        get() = nativeAd.reward

    val title: String
        get() = nativeAd.title ?: ""
}
