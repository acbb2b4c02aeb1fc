/*
 * A one-way hook from the view to its view model; it carries no ad and no result.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.presentation

/**
 * Lets a NativeAd2View ask its view model for the next ad.
 */
internal interface NativeAd2ViewEventListener {
    fun tryLoadingNextAd()
}
