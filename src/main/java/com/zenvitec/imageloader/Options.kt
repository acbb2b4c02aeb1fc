/*
 * Settings for a single request: every nullable field means unset. The nested listener follows the
 * load, and the processor can replace the bitmap before it is shown.
 */
package com.zenvitec.imageloader

import android.graphics.Bitmap

/**
 * Settings for one image: a null value leaves the loader's own setting in place.
 * [imageLoaderOptions] builds one.
 */
class Options {
    interface ImageLoaderListener {
        fun onStart()
        fun onSuccess()
        fun onError(e: Exception)
    }

    interface BitmapProcessor {
        /**
         * Returns the bitmap to show, which may be the given one or a new one.
         */
        fun process(bitmap: Bitmap): Bitmap
    }

    class ImageOptions {
        var loadingImageResourceId: Int? = null
        var errorImageResourceId: Int? = null
        var emptyUrlImageResourceId: Int? = null
        var bitmapProcessor: BitmapProcessor? = null
        var bitmapConfig: Bitmap.Config? = null
    }

    class CacheOptions {
        var isMemoryCached: Boolean? = null
        var isDiskCached: Boolean? = null
    }

    var priority: ImageLoader.Priority? = null
    val imageOptions = ImageOptions()
    val cacheOptions = CacheOptions()
    private var listener: ImageLoaderListener? = null
    val imageLoaderListener: ImageLoaderListener?
        get() = listener

    fun setImageLoaderListener(listener: ImageLoaderListener?) {
        this.listener = listener
    }
}

/**
 * Example: imageLoaderOptions { priority = ImageLoader.Priority.HIGH } leaves every other option
 * null.
 */
fun imageLoaderOptions(block: Options.() -> Unit): Options = Options().apply(block)
