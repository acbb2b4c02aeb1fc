/*
 * Adapter and factory contracts; the factory's two create methods give an adapter with default
 * settings or one set from a config.
 */
package com.zenvitec.imageloader

import android.widget.ImageView

/** One image library behind [ImageLoader]. */
interface ImageLoaderAdapter {
    fun displayImage(url: String?, view: ImageView)
    fun displayImage(url: String?, view: ImageView, options: Options)
    fun destroy()
    fun preloadImage(url: String?)
}

interface ImageLoaderAdapterFactory {
    fun create(): ImageLoaderAdapter
    fun create(config: Config): ImageLoaderAdapter
}
