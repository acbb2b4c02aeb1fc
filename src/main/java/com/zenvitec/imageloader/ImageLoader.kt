/*
 * A thin front that waits until the first displayImage to build its adapter, then forwards every
 * call to that one adapter.
 */
package com.zenvitec.imageloader

import android.widget.ImageView

/**
 * Shows images through the adapter its factory makes (made on first use, with [config] when one
 * is given).
 */
open class ImageLoader(
    private val adapterFactory: ImageLoaderAdapterFactory,
    private val config: Config? = null
) {
    enum class Priority { HIGH, MEDIUM, LOW }

    private val adapter: ImageLoaderAdapter by lazy {
        // A given config goes to create(config); without one, the factory's no-argument create is
        // used.
        config?.let { adapterFactory.create(it) } ?: adapterFactory.create()
    }

    fun displayImage(imageUrl: String?, imageView: ImageView, options: Options? = null) {
        if (options == null) adapter.displayImage(imageUrl, imageView)
        else adapter.displayImage(imageUrl, imageView, options)
    }
}
